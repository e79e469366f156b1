/*
 * Declares create, load, store and remove for SWOTPersonFormData. create, load and store hand back
 * form data of the same type, while remove is void and signals problems by throwing
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISWOTPersonProcessService extends IService {

  SWOTPersonFormData create(SWOTPersonFormData formData) throws ProcessingException;

  SWOTPersonFormData load(SWOTPersonFormData formData) throws ProcessingException;

  SWOTPersonFormData store(SWOTPersonFormData formData) throws ProcessingException;

  void remove(SWOTPersonFormData formData) throws ProcessingException;
}
