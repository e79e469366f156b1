/*
 * Row-level permission that carries the case key it applies to. The name passed to the base class
 * is fixed and the second argument is null, unlike ExtendDeletionDeadlinePermission, which passes
 * a partition Uid there.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class DeleteCasePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CaseKey m_caseKey;

  public DeleteCasePermission(CaseKey caseKey) {
    super("DeleteCasePermission", null);
    m_caseKey = caseKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }
}
