/*
 * Permission to update one case frame. It passes a null partition and holds the target
 * CaseFrameKey in a final field, which the row level check reads through getCaseFrameKey.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateCaseFramePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CaseFrameKey m_caseFrameKey;

  public UpdateCaseFramePermission(CaseFrameKey caseFrameKey) {
    super("UpdateCaseFramePermission", null);
    m_caseFrameKey = caseFrameKey;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }
}
