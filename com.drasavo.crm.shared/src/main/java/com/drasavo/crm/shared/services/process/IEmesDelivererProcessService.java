/*
 * Declares a Scout service for Emes deliverers with create, load, store and remove calls, each
 * taking and returning form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmesDelivererProcessService extends IService {

  EmesDelivererFormData create(EmesDelivererFormData formData) throws ProcessingException;

  EmesDelivererFormData load(EmesDelivererFormData formData) throws ProcessingException;

  EmesDelivererFormData store(EmesDelivererFormData formData) throws ProcessingException;

  /**
   * Unlike the remove calls of the other services, this one works on form data rather than
   * numbers.
   */
  EmesDelivererFormData remove(EmesDelivererFormData formData) throws ProcessingException;
}
