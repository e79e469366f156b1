/*
 * Permission for changing one communication: the constructor passes the fixed name
 * "UpdateCommunicationPermission" and a null second argument to AbstractCorePermission, and keeps
 * the key for row-level checks.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateCommunicationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Final and unchecked, so the key may be null.
   */
  private final CommunicationKey m_communicationKey;

  public UpdateCommunicationPermission(CommunicationKey communicationKey) {
    super("UpdateCommunicationPermission", null);
    m_communicationKey = communicationKey;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }
}
