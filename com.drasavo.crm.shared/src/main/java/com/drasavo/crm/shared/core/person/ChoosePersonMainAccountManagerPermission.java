/*
 * Permission with a fixed name string and no partition that keeps the person key converted from
 * the key the caller passes.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the person the given key stands for.
 */
public class ChoosePersonMainAccountManagerPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;

  public ChoosePersonMainAccountManagerPermission(IConvertibleToPersonKey personKey) {
    super("ChoosePersonMainAccountManagerPermission", null);
    // A null argument yields a null key rather than a NullPointerException; otherwise the key is
    // converted once, here, and kept final.
    m_personKey = personKey != null ? personKey.toPersonKey() : null;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
