/*
 * Lower-level delivery operations that DeliveryProcessService calls once its permission checks
 * have passed.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.business.delivery.DeliveryFormParam;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface IDeliveryBaseService extends IServerService{

  AbstractFormData load(DeliveryFormParam param, AbstractFormData dataOut) throws ProcessingException;

  void store(AbstractFormData abstractFormData) throws ProcessingException;

  int remove(DeliveryKey... deliveryKeys) throws ProcessingException;

  /**
   * Fills dataOut in place and returns nothing, unlike load, and declares no ProcessingException.
   */
  void prepareCreate(DeliveryFormParam param, AbstractFormData dataOut);
}
