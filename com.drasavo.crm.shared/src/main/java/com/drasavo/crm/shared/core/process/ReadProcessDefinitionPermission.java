/*
 * Row-level read permission tied to one process Uid, which the constructor stores and
 * getProcessUid returns unchanged.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Row level permission on the item with the given key.
 */
public class ReadProcessDefinitionPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final Uid m_processUid;

  public ReadProcessDefinitionPermission(Uid processUid) {
    // Every instance passes the same fixed name, so instances differ only by the process Uid held
    // below.
    super("ReadProcessDefinitionPermission", null);
    m_processUid = processUid;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }
}
