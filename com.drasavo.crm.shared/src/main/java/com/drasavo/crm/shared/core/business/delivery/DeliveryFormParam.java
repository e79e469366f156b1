/*
 * Serializable parameter for IDeliveryProcessService.prepareCreate and load. It carries a delivery
 * key and a business key, both null until set.
 */
package com.drasavo.crm.shared.core.business.delivery;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class DeliveryFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private DeliveryKey m_deliveryKey;

  public void setDeliveryKey(DeliveryKey deliveryKey) {
    m_deliveryKey = deliveryKey;
  }

  public DeliveryKey getDeliveryKey() {
    return m_deliveryKey;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
