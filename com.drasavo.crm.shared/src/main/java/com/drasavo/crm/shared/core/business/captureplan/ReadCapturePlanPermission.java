package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to read capture plan, decided per item by the row level check on businessKey.
 */
public class ReadCapturePlanPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BusinessKey m_businessKey;

  public ReadCapturePlanPermission(BusinessKey businessKey) {
    super("ReadCapturePlanPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
