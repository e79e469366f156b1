package com.drasavo.crm.server.core.clustersync.internal;

import java.io.Serializable;
import java.util.List;

import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

/**
 * Envelope for the cache status of this cluster node, published to the other nodes through JMS.
 */
public class PublishServerStatusMessage implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The list and its ClusterServiceStatus elements are serialized with the message, so they must
   * be Serializable as well.
   */
  private List<ClusterServiceStatus> m_statusList;

  public List<ClusterServiceStatus> getStatusList() {
    return m_statusList;
  }

  public void setStatusList(List<ClusterServiceStatus> statusList) {
    m_statusList = statusList;
  }

  @Override
  public String toString() {
    return getClass().toString() + " {" + m_statusList + "}";
  }
}
