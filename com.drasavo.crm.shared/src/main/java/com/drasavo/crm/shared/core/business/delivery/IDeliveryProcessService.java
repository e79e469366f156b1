/*
 * Service contract for delivery records. prepareCreate and load take a DeliveryFormParam, create
 * and store exchange form data, remove deletes by keys, and countDeliveriesFor counts deliveries
 * per business.
 */
package com.drasavo.crm.shared.core.business.delivery;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.service.IService;

public interface IDeliveryProcessService extends IService {
  AbstractFormData prepareCreate(DeliveryFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException;

  AbstractFormData load(DeliveryFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException;

  /**
   * Varargs, so a single call may pass any number of keys, including none.
   */
  int remove(DeliveryKey... deliveryKeys) throws ProcessingException;

  long countDeliveriesFor(BusinessKey key) throws ProcessingException;
}
