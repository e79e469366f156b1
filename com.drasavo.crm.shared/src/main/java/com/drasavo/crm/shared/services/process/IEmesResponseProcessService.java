/*
 * Declares a Scout service for Emes responses in which load and store return form data and remove
 * takes response numbers as varargs and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmesResponseProcessService extends IService {

  EmesResponseFormData load(EmesResponseFormData formData) throws ProcessingException;

  EmesResponseFormData store(EmesResponseFormData formData) throws ProcessingException;

  void remove(Long... responseNrs) throws ProcessingException;
}
