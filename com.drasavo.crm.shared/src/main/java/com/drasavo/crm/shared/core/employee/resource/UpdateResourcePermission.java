/*
 * Permission object that carries one resource key, so a row-level check can grant or deny access
 * per resource.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on resourceKey.
 */
public class UpdateResourcePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final ResourceKey m_resourceKey;

  public UpdateResourcePermission(ResourceKey resourceKey) {
    // The permission name is a fixed literal equal to the class name; the key is stored here and
    // read back through getResourceKey.
    super("UpdateResourcePermission", null);
    m_resourceKey = resourceKey;
  }

  public ResourceKey getResourceKey() {
    return m_resourceKey;
  }
}
