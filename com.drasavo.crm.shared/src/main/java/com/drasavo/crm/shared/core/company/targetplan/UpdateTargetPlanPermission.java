/*
 * Row-level permission bound to one target plan: it passes its fixed name and a null partition to
 * the base class and keeps the TargetPlanKey for row-level checks to read through the getter.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateTargetPlanPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TargetPlanKey m_targetPlanKey;

  public UpdateTargetPlanPermission(TargetPlanKey targetPlanKey) {
    super("UpdateTargetPlanPermission", null);
    m_targetPlanKey = targetPlanKey;
  }

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }
}
