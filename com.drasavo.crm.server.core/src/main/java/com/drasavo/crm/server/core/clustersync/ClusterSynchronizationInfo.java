package com.drasavo.crm.server.core.clustersync;

import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Plug-in wide cluster synchronization state: the registered JMS adapter service, the message
 * counters and the last change received from another node.
 */
public class ClusterSynchronizationInfo extends ClusterSynchronizationStatusInfo {

  /**
   * Both counters start at 0, and getNewJMSMessageNr increments before it returns, so the first
   * message number handed out is 1. They are atomic, so several threads can update them without
   * locking.
   */
  private final AtomicLong m_jmsMessageNr = new AtomicLong();
  private final AtomicLong m_sentJmsMessageCount = new AtomicLong();
  private final AtomicLong m_receivedJmsMessageCount = new AtomicLong();
  /**
   * Volatile, so a service set by one thread is seen by isEnabled and getClusterSyncService on
   * other threads.
   */
  private volatile IClusterSynchronizationJmsAdapterService m_clusterSyncService;

  /**
   * Cluster synchronization is enabled once an enabled JMS adapter service has registered itself.
   */
  public boolean isEnabled() {
    // Read once into a local, so a concurrent setClusterSyncService cannot replace it between the
    // null check and the isEnabled call.
    IClusterSynchronizationJmsAdapterService service = m_clusterSyncService;
    return service != null && service.isEnabled();
  }

  public IClusterSynchronizationJmsAdapterService getClusterSyncService() {
    return m_clusterSyncService;
  }

  public void setClusterSyncService(IClusterSynchronizationJmsAdapterService clusterSyncService) {
    m_clusterSyncService = clusterSyncService;
  }

  /**
   * Returns a new message number, one higher than the last one handed out.
   */
  public long getNewJMSMessageNr() {
    return m_jmsMessageNr.incrementAndGet();
  }

  public void incrementSentJmsMessageCount() {
    m_sentJmsMessageCount.incrementAndGet();
  }

  public void incrementReceivedJmsMessageCount() {
    m_receivedJmsMessageCount.incrementAndGet();
  }
}
