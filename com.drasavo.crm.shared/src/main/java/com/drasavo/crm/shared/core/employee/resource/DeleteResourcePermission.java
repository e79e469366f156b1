/*
 * Permission object, built from a fixed name, that carries the resource key the delete check is
 * made against.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on resourceKey.
 */
public class DeleteResourcePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final ResourceKey m_resourceKey;

  public DeleteResourcePermission(ResourceKey resourceKey) {
    // Passes the class name as the permission name and null as the second argument. The key is
    // final, so each instance targets exactly one resource.
    super("DeleteResourcePermission", null);
    m_resourceKey = resourceKey;
  }

  public ResourceKey getResourceKey() {
    return m_resourceKey;
  }
}
