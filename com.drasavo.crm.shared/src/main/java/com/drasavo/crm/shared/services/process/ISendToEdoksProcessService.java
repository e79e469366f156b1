/*
 * Declares create, load, prepareCreate and store for SendToEdoksFormData. Each takes the form data
 * and returns form data of the same type, and no remove operation is declared.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISendToEdoksProcessService extends IService {

  SendToEdoksFormData create(SendToEdoksFormData formData) throws ProcessingException;

  SendToEdoksFormData load(SendToEdoksFormData formData) throws ProcessingException;

  SendToEdoksFormData prepareCreate(SendToEdoksFormData formData) throws ProcessingException;

  SendToEdoksFormData store(SendToEdoksFormData formData) throws ProcessingException;
}
