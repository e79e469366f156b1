package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Read-only contract for limit form data.
 */
public interface ILimitProcessService extends IService {

  LimiteFormData load(LimiteFormData formData) throws ProcessingException;
}
