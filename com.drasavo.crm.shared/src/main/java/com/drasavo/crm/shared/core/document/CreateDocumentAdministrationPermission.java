/*
 * Row-level permission for creating document administration entries on one item. It passes a null
 * partition to the base and keeps the item's key instead, typed as any IDomainKey rather than a
 * DocumentKey.
 */
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Row level permission on the item with the given key.
 */
public class CreateDocumentAdministrationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final IDomainKey m_itemKey;

  public CreateDocumentAdministrationPermission(IDomainKey itemKey) {
    super("CreateDocumentAdministrationPermission", null);
    m_itemKey = itemKey;
  }

  public IDomainKey getItemKey() {
    return m_itemKey;
  }
}
