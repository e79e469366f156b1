package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Load and store only. This contract has no create or remove operations.
 */
public interface IGeneralChangeProcessService extends IService {

  GeneralChangeFormData load(GeneralChangeFormData formData) throws ProcessingException;

  GeneralChangeFormData store(GeneralChangeFormData formData) throws ProcessingException;
}
