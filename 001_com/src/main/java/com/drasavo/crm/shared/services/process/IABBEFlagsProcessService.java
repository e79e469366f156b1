package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Loads and stores ABBE flags form data.
 */
public interface IABBEFlagsProcessService extends IService {
  ABBEFlagsFormData load(ABBEFlagsFormData formData) throws ProcessingException;

  ABBEFlagsFormData store(ABBEFlagsFormData formData) throws ProcessingException;

}
