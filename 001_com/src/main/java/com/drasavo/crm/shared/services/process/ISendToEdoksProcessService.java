package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Form service for sending to Edoks; prepareCreate comes before create.
 */
public interface ISendToEdoksProcessService extends IService {

  SendToEdoksFormData create(SendToEdoksFormData formData) throws ProcessingException;

  SendToEdoksFormData load(SendToEdoksFormData formData) throws ProcessingException;

  SendToEdoksFormData prepareCreate(SendToEdoksFormData formData) throws ProcessingException;

  SendToEdoksFormData store(SendToEdoksFormData formData) throws ProcessingException;
}
