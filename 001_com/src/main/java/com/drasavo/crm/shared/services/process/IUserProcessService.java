package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Service contract for users. It has only load and store, with no create or remove.
 */
public interface IUserProcessService extends IService{
  UserFormData load(UserFormData formData) throws ProcessingException;
  UserFormData store(UserFormData formData) throws ProcessingException;
}
