/*
 * Read permission tied to a single bank connection key. The base gets a fixed name and a null
 * partition, and the key is kept without checks, so a null key is stored as null and
 * getBankConnectionKey returns it unchanged.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class ReadBankConnectionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final BankConnectionKey m_bankConnectionKey;

  public ReadBankConnectionPermission(BankConnectionKey bankConnectionKey) {
    super("ReadBankConnectionPermission", null);
    m_bankConnectionKey = bankConnectionKey;
  }

  public BankConnectionKey getBankConnectionKey() {
    return m_bankConnectionKey;
  }
}
