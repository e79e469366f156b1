/*
 * Row-level permission to read one attribute configuration code. It hands its name and a null
 * partition to the base and keeps the code Uid for row-level checks through getCodeUid.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Row level permission on the item with the given key.
 */
public class ReadAttributeConfigurationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_codeUid;

  public ReadAttributeConfigurationPermission(Uid codeUid) {
    super("ReadAttributeConfigurationPermission", null);
    m_codeUid = codeUid;
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }
}
