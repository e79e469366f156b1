/*
 * Declares create, load, store and remove for SWOTProjectFormData. Every call takes the form data,
 * the first three return it typed the same, and remove returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISWOTProjectProcessService extends IService {

  SWOTProjectFormData create(SWOTProjectFormData formData) throws ProcessingException;

  SWOTProjectFormData load(SWOTProjectFormData formData) throws ProcessingException;

  SWOTProjectFormData store(SWOTProjectFormData formData) throws ProcessingException;

  void remove(SWOTProjectFormData formData) throws ProcessingException;
}
