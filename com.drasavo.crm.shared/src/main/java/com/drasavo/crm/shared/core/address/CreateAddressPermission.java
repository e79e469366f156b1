/*
 * Permission to create an address, checked at row level against the key of the item the address
 * belongs to.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreateAddressPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Any domain key is accepted here, whereas DeleteAddressPermission holds an AddressKey.
   */
  private final IDomainKey m_itemKey;

  public CreateAddressPermission(IDomainKey itemKey) {
    super("CreateAddressPermission", null);
    m_itemKey = itemKey;
  }

  public IDomainKey getItemKey() {
    return m_itemKey;
  }
}
