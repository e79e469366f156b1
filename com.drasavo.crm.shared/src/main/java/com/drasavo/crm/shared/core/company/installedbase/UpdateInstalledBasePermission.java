/*
 * Names the permission to update one installed-base entry and carries that entry's key, so the
 * check can be made per row. The key is fixed at construction, has no setter and may be null.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateInstalledBasePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final InstalledBaseKey m_installedBaseKey;

  public UpdateInstalledBasePermission(InstalledBaseKey installedBaseKey) {
    super("UpdateInstalledBasePermission", null);
    m_installedBaseKey = installedBaseKey;
  }

  public InstalledBaseKey getInstalledBaseKey() {
    return m_installedBaseKey;
  }
}
