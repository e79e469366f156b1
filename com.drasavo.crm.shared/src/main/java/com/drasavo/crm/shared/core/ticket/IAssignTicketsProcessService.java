/*
 * Service contract for the assignment form. loadAssign takes ticket keys in an
 * AssignTicketsFormParam and returns form data, and storeAssign receives form data and returns
 * form data. Either call can fail with ProcessingException.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAssignTicketsProcessService extends IService {
  AbstractFormData loadAssign(AssignTicketsFormParam param) throws ProcessingException;

  AbstractFormData storeAssign(AbstractFormData abstractData) throws ProcessingException;
}
