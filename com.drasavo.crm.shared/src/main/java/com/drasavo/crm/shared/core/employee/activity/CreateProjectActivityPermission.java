/*
 * Permission object with the fixed name CreateProjectActivityPermission, holding one business key
 * set at construction for the row-level check; instances differ only in that key.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on businessKey.
 */
public class CreateProjectActivityPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final BusinessKey m_businessKey;

  public CreateProjectActivityPermission(BusinessKey businessKey) {
    // The key is stored unchecked, so a null business key is accepted. The field is final, so the
    // key never changes afterwards.
    super("CreateProjectActivityPermission", null);
    m_businessKey = businessKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
