/*
 * Row level permission named "UpdateCodePermission" that holds the uid of one code, so a
 * permission check can be tied to that single code rather than to a partition.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateCodePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_codeUid;

  public UpdateCodePermission(Uid codeUid) {
    // Passes null as the second base argument, where the partition-scoped permissions pass a
    // partition uid; the code uid is kept here instead.
    super("UpdateCodePermission", null);
    m_codeUid = codeUid;
  }

  public Uid getCodeUid() {
    return m_codeUid;
  }
}
