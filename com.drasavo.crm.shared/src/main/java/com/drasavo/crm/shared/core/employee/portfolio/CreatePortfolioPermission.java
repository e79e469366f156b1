/*
 * Names the create permission for portfolios and carries the key of the person it concerns, for
 * the row level check. The key is typed as IConvertibleToPersonKey, so any object implementing
 * that interface can be passed. It is final once the constructor has run.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;

/**
 * Permission on single items, checked by the row level check on personKey.
 */
public class CreatePortfolioPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final IConvertibleToPersonKey m_personKey;

  public CreatePortfolioPermission(IConvertibleToPersonKey personKey) {
    super("CreatePortfolioPermission", null);
    m_personKey = personKey;
  }

  public IConvertibleToPersonKey getPersonKey() {
    return m_personKey;
  }
}
