/*
 * Server-side contract for loading action-assignment form data and its search table, result table
 * and analysis box, and for copying saved searches from one action to another.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.marketing.action.ActionAssignFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IActionAssignBaseService extends IServerService {

  void load(ActionAssignFormParam param, AbstractFormData formData) throws ProcessingException;

  void loadSearchTable(AbstractFormData formData) throws ProcessingException;

  void loadResultTable(AbstractFormData formData) throws ProcessingException;

  void loadAnalysisBox(AbstractFormData formData) throws ProcessingException;

  /**
   * Unlike the other methods, this one declares no ProcessingException.
   */
  void copyActionSearchs(ActionKey fromKey, ActionKey toKey);
}
