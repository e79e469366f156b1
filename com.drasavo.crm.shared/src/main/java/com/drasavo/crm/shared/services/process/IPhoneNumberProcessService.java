/*
 * Declares a service for phone number records in which create, load and store return a
 * PhoneNumberFormData and delete returns nothing; each operation may throw ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IPhoneNumberProcessService extends IService {

  PhoneNumberFormData create(PhoneNumberFormData formData) throws ProcessingException;

  PhoneNumberFormData load(PhoneNumberFormData formData) throws ProcessingException;

  PhoneNumberFormData store(PhoneNumberFormData formData) throws ProcessingException;

  void delete(PhoneNumberFormData formData) throws ProcessingException;

}
