/*
 * Parameter for opening the distributor form; it carries the distributor key and the user key as
 * nullable properties.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

public class DistributorFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null when no distributor is given. DistributorKey.create also turns a raw 0 into null.
   */
  private DistributorKey m_distributorKey;

  public DistributorKey getDistributorKey() {
    return m_distributorKey;
  }

  public void setDistributorKey(DistributorKey distributorKey) {
    m_distributorKey = distributorKey;
  }

  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
