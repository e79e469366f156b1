/*
 * Permission named UpdateCasePermission that carries the key of one case for a row level check.
 * The base receives a null partition, so the case key alone sets its scope.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateCasePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CaseKey m_caseKey;

  public UpdateCasePermission(CaseKey caseKey) {
    super("UpdateCasePermission", null);
    m_caseKey = caseKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }
}
