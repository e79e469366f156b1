/*
 * Row-level permission to update one attribute configuration code. Its name and a null partition
 * go to the base, and the code Uid is kept so a row-level check can read it through getCodeUid.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateAttributeConfigurationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_codeUid;

  public UpdateAttributeConfigurationPermission(Uid codeUid) {
    super("UpdateAttributeConfigurationPermission", null);
    m_codeUid = codeUid;
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }
}
