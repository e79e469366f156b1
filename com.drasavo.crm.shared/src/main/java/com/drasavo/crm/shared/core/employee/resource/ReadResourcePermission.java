/*
 * Defines the read right for resources under the fixed name ReadResourcePermission and holds the
 * key of one entry.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on resourceKey.
 */
public class ReadResourcePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  /**
   * Final and assigned only in the constructor, so each instance refers to one entry for its whole
   * life; a null key is accepted as given.
   */
  private final ResourceKey m_resourceKey;

  public ReadResourcePermission(ResourceKey resourceKey) {
    super("ReadResourcePermission", null);
    m_resourceKey = resourceKey;
  }

  public ResourceKey getResourceKey() {
    return m_resourceKey;
  }
}
