package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Request service; there is no create, only load, store and varargs remove.
 */
public interface IEmesRequestProcessService extends IService {

  EmesRequestFormData load(EmesRequestFormData formData) throws ProcessingException;

  EmesRequestFormData store(EmesRequestFormData formData) throws ProcessingException;

  void remove(Long... requestNrs) throws ProcessingException;
}
