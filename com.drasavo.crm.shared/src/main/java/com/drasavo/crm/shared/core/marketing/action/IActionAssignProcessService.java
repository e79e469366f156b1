/*
 * Service contract of the action assignment form. It loads the form from its parameter, refreshes
 * its search table, analysis box and result table from form data, and creates or deletes a target
 * group.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IActionAssignProcessService extends IService {
  AbstractFormData load(ActionAssignFormParam formParam) throws ProcessingException;

  /**
   * Each load call takes form data and returns form data, so the caller passes the current state
   * in and goes on with the returned object.
   */
  AbstractFormData loadSearchTable(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadAnalysisBox(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadResultTable(AbstractFormData formData) throws ProcessingException;

  /**
   * The returned ActionSearchKey is the type deleteTargetgroup accepts, which lets a created
   * target group be removed again.
   */
  ActionSearchKey createTargetgroup(ActionKey actionKey, AbstractFormData formData) throws ProcessingException;

  void deleteTargetgroup(ActionSearchKey key) throws ProcessingException;
}
