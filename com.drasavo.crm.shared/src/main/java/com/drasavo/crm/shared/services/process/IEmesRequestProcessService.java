/*
 * Declares a Scout service for Emes requests in which load and store return form data and remove
 * takes request numbers as varargs and returns nothing.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmesRequestProcessService extends IService {

  EmesRequestFormData load(EmesRequestFormData formData) throws ProcessingException;

  EmesRequestFormData store(EmesRequestFormData formData) throws ProcessingException;

  void remove(Long... requestNrs) throws ProcessingException;
}
