/*
 * Row-level permission to update service lines that carries the key of the service line it applies
 * to. The key may be null, since the constructor does not check it.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateServiceLinePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final ServiceLineKey m_serviceLineKey;

  public UpdateServiceLinePermission(ServiceLineKey serviceLineKey) {
    // The name string is fixed, so every instance shares one permission name whatever its key.
    super("UpdateServiceLinePermission", null);
    m_serviceLineKey = serviceLineKey;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }
}
