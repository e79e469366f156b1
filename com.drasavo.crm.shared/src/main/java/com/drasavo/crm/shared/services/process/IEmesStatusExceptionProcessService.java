/*
 * Declares a Scout service for Emes status exceptions with create, load, prepareCreate and store
 * calls that each pass form data in and out, and a remove call that takes form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmesStatusExceptionProcessService extends IService {

  EmesStatusExceptionFormData create(EmesStatusExceptionFormData formData) throws ProcessingException;

  EmesStatusExceptionFormData load(EmesStatusExceptionFormData formData) throws ProcessingException;

  EmesStatusExceptionFormData prepareCreate(EmesStatusExceptionFormData formData) throws ProcessingException;

  EmesStatusExceptionFormData store(EmesStatusExceptionFormData formData) throws ProcessingException;

  /**
   * Takes the form data plus an Object[][] named multiStatusException and returns nothing, in the
   * same way as storeMultiple for routing.
   */
  void storeMultiple(EmesStatusExceptionFormData formData, Object[][] multiStatusException) throws ProcessingException;

  void remove(EmesStatusExceptionFormData formData) throws ProcessingException;
}
