package com.drasavo.crm.shared.core.business.delivery;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update delivery, decided per item by the row level check on deliveryKey.
 */
public class UpdateDeliveryPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final DeliveryKey m_deliveryKey;

  public UpdateDeliveryPermission(DeliveryKey deliveryKey) {
    super("UpdateDeliveryPermission", null);
    m_deliveryKey = deliveryKey;
  }

  public DeliveryKey getDeliveryKey() {
    return m_deliveryKey;
  }
}
