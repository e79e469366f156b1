/*
 * Minimal view of a delivery: both keys can be read, but only the business key can be reassigned.
 */
package com.drasavo.crm.shared.core.business.delivery;

import com.drasavo.crm.shared.core.business.BusinessKey;
public interface IDeliveryObjectFacade {
  BusinessKey getBusinessKey();

  DeliveryKey getDeliveryKey();

  void setBusinessKey(BusinessKey businessKey);
}
