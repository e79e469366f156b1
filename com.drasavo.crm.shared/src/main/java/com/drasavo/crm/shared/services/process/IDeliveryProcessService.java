/*
 * Declares a Scout service contract for deliveries, with prepareCreate and create for new records,
 * load and store for existing ones, and remove by number.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IDeliveryProcessService extends IService {

  DeliveryFormData prepareCreate(DeliveryFormData formData) throws ProcessingException;

  DeliveryFormData create(DeliveryFormData formData) throws ProcessingException;

  DeliveryFormData load(DeliveryFormData formData) throws ProcessingException;

  DeliveryFormData store(DeliveryFormData formData) throws ProcessingException;

  /**
   * Varargs accepts one number, several, or an array, and the call returns an int.
   */
  int remove(Long... deliveryNrs) throws ProcessingException;
}
