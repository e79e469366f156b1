/*
 * Declares a Scout service for Emes routing with create, load and store calls that return form
 * data, and a remove call that takes form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmesRoutingProcessService extends IService {

  EmesRoutingFormData create(EmesRoutingFormData formData) throws ProcessingException;

  EmesRoutingFormData load(EmesRoutingFormData formData) throws ProcessingException;

  EmesRoutingFormData store(EmesRoutingFormData formData) throws ProcessingException;

  void remove(EmesRoutingFormData formData) throws ProcessingException;

  /**
   * Takes the form data plus an Object[][] named multiRouting, and returns nothing.
   */
  void storeMultiple(EmesRoutingFormData formData, Object[][] multiRouting) throws ProcessingException;
}
