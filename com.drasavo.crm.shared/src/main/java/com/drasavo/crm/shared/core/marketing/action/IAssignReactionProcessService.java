/*
 * loadAssignReactionForm builds form data from an AssignReactionFormParam, while assignReaction
 * and removeReaction each take form data and return an int.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.communication.AssignReactionFormParam;
import org.eclipse.scout.service.IService;

public interface IAssignReactionProcessService extends IService {
  int assignReaction(AbstractFormData formData) throws ProcessingException;

  AbstractFormData loadAssignReactionForm(AssignReactionFormParam fparam) throws ProcessingException;

  int removeReaction(AbstractFormData formData) throws ProcessingException;
}
