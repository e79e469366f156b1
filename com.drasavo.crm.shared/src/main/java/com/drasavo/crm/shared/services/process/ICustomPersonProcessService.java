/*
 * Declares a Scout service contract for person records with prepareCreate, create, load and store
 * form-data calls, plus a lookup keyed by person number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICustomPersonProcessService extends IService {

  CustomPersonFormData prepareCreate(CustomPersonFormData formData) throws ProcessingException;

  CustomPersonFormData create(CustomPersonFormData formData) throws ProcessingException;

  CustomPersonFormData load(CustomPersonFormData formData) throws ProcessingException;

  CustomPersonFormData store(CustomPersonFormData formData) throws ProcessingException;

  /**
   * Takes a person number and returns a boxed Long rather than form data, so the result may be
   * null.
   */
  Long refreshDomicileCountry(Long personNr) throws ProcessingException;
}
