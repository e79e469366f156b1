package com.drasavo.crm.server.core.clustersync;

import java.util.Date;

/**
 * Last cluster change seen by a service: when it happened, on which cluster node and by which user.
 */
public class ClusterSynchronizationStatusInfo {

  /**
   * All three values stay null until a change is recorded. Each setter updates only its own field,
   * so callers set them together.
   */
  private Date m_lastChangedDate;
  private String m_lastChangedUserId;
  private String m_lastChangedClusterNodeId;

  public Date getLastChangedDate() {
    return m_lastChangedDate;
  }

  public void setLastChangedDate(Date lastChangedDate) {
    m_lastChangedDate = lastChangedDate;
  }

  public String getLastChangedUserId() {
    return m_lastChangedUserId;
  }

  public void setLastChangedUserId(String lastChangedUserId) {
    m_lastChangedUserId = lastChangedUserId;
  }

  public String getLastChangedClusterNodeId() {
    return m_lastChangedClusterNodeId;
  }

  public void setLastChangedClusterNodeId(String lastChangedClusterNodeId) {
    m_lastChangedClusterNodeId = lastChangedClusterNodeId;
  }
}
