/*
 * Row-level permission to delete one communication, identified by a key that is fixed at
 * construction.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class DeleteCommunicationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CommunicationKey m_communicationKey;

  public DeleteCommunicationPermission(CommunicationKey communicationKey) {
    // The name passed up is the class's own name; the key is stored unchecked, so a null key is
    // returned as null.
    super("DeleteCommunicationPermission", null);
    m_communicationKey = communicationKey;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }
}
