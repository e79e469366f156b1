/*
 * Permission named after its class, passing no partition to the base, that carries the old and the
 * new business key of a merge for the row level check.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission to update merge business, decided per item by the row level check on oldBusinessKey and newBusinessKey.
 */
public class UpdateMergeBusinessPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BusinessKey m_oldBusinessKey;
  private final BusinessKey m_newBusinessKey;

  /**
   * Both keys are kept as passed, null included, and cannot change later because the fields are
   * final.
   */
  public UpdateMergeBusinessPermission(BusinessKey oldBusinessKey, BusinessKey newBusinessKey) {
    super("UpdateMergeBusinessPermission", null);
    m_oldBusinessKey = oldBusinessKey;
    m_newBusinessKey = newBusinessKey;
  }

  public BusinessKey getOldBusinessKey() {
    return m_oldBusinessKey;
  }

  public BusinessKey getNewBusinessKey() {
    return m_newBusinessKey;
  }
}
