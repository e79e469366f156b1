package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Response service with the same shape as the request service.
 */
public interface IEmesResponseProcessService extends IService {

  EmesResponseFormData load(EmesResponseFormData formData) throws ProcessingException;

  EmesResponseFormData store(EmesResponseFormData formData) throws ProcessingException;

  void remove(Long... responseNrs) throws ProcessingException;
}
