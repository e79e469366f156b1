/*
 * Permission to delete an address, checked at row level against the key of that one address.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class DeleteAddressPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final AddressKey m_addressKey;

  /**
   * The key is stored as given; null is not rejected.
   */
  public DeleteAddressPermission(AddressKey addressKey) {
    super("DeleteAddressPermission", null);
    m_addressKey = addressKey;
  }

  public AddressKey getAddressKey() {
    return m_addressKey;
  }
}
