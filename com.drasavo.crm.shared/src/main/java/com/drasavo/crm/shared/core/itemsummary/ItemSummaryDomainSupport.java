/*
 * Gives the item summary domain the fixed numeric id ID and, when initialize runs, registers the
 * item summary key descriptor and the create, delete, read and update item summary permission
 * classes with DomainRegistry. getDisplayName offers no text of its own: it returns null for any
 * key.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types, permissions and parameters.
 */
public class ItemSummaryDomainSupport implements IItemSummaryDomain {
  public static final int ID = 76084;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(ItemSummaryKey.DESCRIPTOR);
    DomainRegistry.registerPermission(CreateItemSummaryPermission.class);
    DomainRegistry.registerPermission(DeleteItemSummaryPermission.class);
    DomainRegistry.registerPermission(ReadItemSummaryPermission.class);
    DomainRegistry.registerPermission(UpdateItemSummaryPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
