package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to delete business, decided by the row level check on businessKey (not set: any item).
 */
public class DeleteBusinessPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private BusinessKey m_businessKey;

  /**
   * No-argument constructor: the business key starts null, which the class comment reads as any
   * item.
   */
  public DeleteBusinessPermission() {
    super("DeleteBusinessPermission", null);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
