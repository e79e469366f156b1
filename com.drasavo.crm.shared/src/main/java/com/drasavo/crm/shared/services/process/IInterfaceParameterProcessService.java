/*
 * Declares a load and store pair for InterfaceParameterFormData; both take and return the form
 * data and fail with ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IInterfaceParameterProcessService extends IService {

  InterfaceParameterFormData load(InterfaceParameterFormData formData) throws ProcessingException;

  InterfaceParameterFormData store(InterfaceParameterFormData formData) throws ProcessingException;
}
