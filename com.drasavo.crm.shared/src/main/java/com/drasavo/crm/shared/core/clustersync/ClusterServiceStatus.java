/*
 * Serializable bean describing one service's cache status on a cluster node;
 * IClusterSynchronizationProcessService.updateForeignClusterNodeStatus receives a list of these
 * together with the id of the sending node. Every field is null until its setter is called, and no
 * setter checks its value.
 */
package com.drasavo.crm.shared.core.clustersync;

import java.io.Serializable;
import java.util.Date;

/**
 * Cluster service status.
 */
public class ClusterServiceStatus implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_serviceName;
  private String m_description;
  private Date m_statusDate;
  /**
   * Text for a menu entry, carried along with the status values.
   */
  private String m_reloadClusterCacheMenuText;

  public String getServiceName() {
    return m_serviceName;
  }

  public void setServiceName(String serviceName) {
    m_serviceName = serviceName;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public Date getStatusDate() {
    return m_statusDate;
  }

  public void setStatusDate(Date statusDate) {
    m_statusDate = statusDate;
  }

  public String getReloadClusterCacheMenuText() {
    return m_reloadClusterCacheMenuText;
  }

  public void setReloadClusterCacheMenuText(String reloadClusterCacheMenuText) {
    m_reloadClusterCacheMenuText = reloadClusterCacheMenuText;
  }

  /**
   * The last changed date, user id and cluster node id are independent fields; no method fills
   * them together, so a caller must set each one.
   */
  private Date m_lastChangedDate;

  public Date getLastChangedDate() {
    return m_lastChangedDate;
  }

  public void setLastChangedDate(Date lastChangedDate) {
    m_lastChangedDate = lastChangedDate;
  }

  private String m_lastChangedUserId;

  public String getLastChangedUserId() {
    return m_lastChangedUserId;
  }

  public void setLastChangedUserId(String lastChangedUserId) {
    m_lastChangedUserId = lastChangedUserId;
  }

  private String m_lastChangedClusterNodeId;

  public String getLastChangedClusterNodeId() {
    return m_lastChangedClusterNodeId;
  }

  public void setLastChangedClusterNodeId(String lastChangedClusterNodeId) {
    m_lastChangedClusterNodeId = lastChangedClusterNodeId;
  }
}
