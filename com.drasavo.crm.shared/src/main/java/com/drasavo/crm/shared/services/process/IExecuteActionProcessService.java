/*
 * Declares a Scout service that loads and stores the form data for executing an action, with each
 * call returning the form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IExecuteActionProcessService extends IService {

  ExecuteActionFormData load(ExecuteActionFormData formData) throws ProcessingException;

  ExecuteActionFormData store(ExecuteActionFormData formData) throws ProcessingException;
}
