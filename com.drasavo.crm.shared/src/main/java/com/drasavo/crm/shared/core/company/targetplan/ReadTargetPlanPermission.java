/*
 * Permission object named by a fixed string that holds one target plan key. Its base gets null as
 * the second argument, and the getter gives the key to a row-level read check.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class ReadTargetPlanPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TargetPlanKey m_targetPlanKey;

  public ReadTargetPlanPermission(TargetPlanKey targetPlanKey) {
    super("ReadTargetPlanPermission", null);
    m_targetPlanKey = targetPlanKey;
  }

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }
}
