package com.drasavo.crm.shared.core.business.delivery;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to read delivery, decided per item by the row level check on deliveryKey.
 */
public class ReadDeliveryPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final DeliveryKey m_deliveryKey;

  public ReadDeliveryPermission(DeliveryKey deliveryKey) {
    super("ReadDeliveryPermission", null);
    m_deliveryKey = deliveryKey;
  }

  public DeliveryKey getDeliveryKey() {
    return m_deliveryKey;
  }
}
