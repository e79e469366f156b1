package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Load and store of interface parameters only.
 */
public interface IInterfaceParameterProcessService extends IService {

  InterfaceParameterFormData load(InterfaceParameterFormData formData) throws ProcessingException;

  InterfaceParameterFormData store(InterfaceParameterFormData formData) throws ProcessingException;
}
