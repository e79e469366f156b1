/*
 * Declares a load and store pair for UserFormData, with each call returning the form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IUserProcessService extends IService{
  UserFormData load(UserFormData formData) throws ProcessingException;
  UserFormData store(UserFormData formData) throws ProcessingException;
}
