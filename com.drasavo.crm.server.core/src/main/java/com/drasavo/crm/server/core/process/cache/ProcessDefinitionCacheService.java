/*
 * Server-side process definition cache service. It builds a ProcessDefinitionCacheServerImpl with
 * a server locking strategy on the given lock. Cache entries are keyed by the current partition
 * and the session's language. Removal updates the cluster status info when synchronization is
 * enabled, removes through the inherited service and notifies all clients. Removals that start on
 * this node also publish a cluster notification with the Uids. Process beans are loaded on demand
 * through ProcessCodeType.
 */
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationStatusInfo;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.common.cache.TransactionalCacheServerLockingStrategy;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.cache.AbstractProcessDefinitionCacheService;
import com.drasavo.crm.shared.core.process.cache.IProcessDefinitionCacheImpl;
import com.drasavo.crm.shared.core.process.cache.PartitionLanguageComposite;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCacheBean;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionChangedClientNotification;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class ProcessDefinitionCacheService extends AbstractProcessDefinitionCacheService implements IProcessDefinitionCacheServerService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessDefinitionCacheService.class);

  private final Object m_statusInfoLock = new Object();
  /**
   * Last-change details are written on removal and read by fillClusterServiceStatus, always under
   * m_statusInfoLock.
   */
  private final ClusterSynchronizationStatusInfo m_statusInfo = new ClusterSynchronizationStatusInfo();

  public PartitionLanguageComposite createPartitionLanguageComposite() {
    // Uses the partition and session language of the current thread, so each pair addresses its
    // own cache entries.
    return new PartitionLanguageComposite(PartitionUid.get(), AbstractCoreServerSession.get().getLanguageUid());
  }

  public IProcessDefinitionCacheImpl createCacheInternal(ReentrantReadWriteLock lock) {
    return new ProcessDefinitionCacheServerImpl(createLockingStrategy(lock));
  }

  protected ITransactionalCacheLockingStrategy createLockingStrategy(ReentrantReadWriteLock lock) {
    return new TransactionalCacheServerLockingStrategy(lock);
  }

  public void updateCache(CoreCodeRow[] processCodeRows, Map<Uid, Uid> stepUidToProcessUidMap) throws ProcessingException {
    getProcessDefinitionCache().updateProcessDefinitionCache(processCodeRows, stepUidToProcessUidMap);
  }

  @Override
  public void removeFromCache(Uid... processUids) {
    // update cluster status info
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    // The local removal runs first, so this node is already updated even if publishing to the
    // cluster fails below.
    removeFromCacheWithoutClusterSynchronizationNotification(changedUserId, changedClusterNodeId, processUids);

    // notify nodes
    try {
      IClusterSynchronizationJmsAdapterService adapterService = SERVICES.getService(IClusterSynchronizationJmsAdapterService.class);
      adapterService.publishClusterNotification(new ProcessDefinitionCacheChangedClusterNotification(processUids));
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for processUid changes", t);
    }
  }

  @Override
  public void removeFromCacheWithoutClusterSynchronizationNotification(String changedUserId, String changedClusterNodeId, Uid... processUids) {
    // With cluster synchronization disabled the status info keeps its previous values, and
    // fillClusterServiceStatus reports those.
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      synchronized (m_statusInfoLock) {
        m_statusInfo.setLastChangedDate(new Date());
        m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
        m_statusInfo.setLastChangedUserId(changedUserId);
      }
    }

    super.removeFromCache(processUids);

    //Send notification to client to invalidate related cache entry on all clients
    ICoreClientNotificationService clientNotificationService = SERVICES.getService(ICoreClientNotificationService.class);
    // The notification goes to all users and is not distributed across the cluster by the
    // notification service itself.
    clientNotificationService.putNonClusterDistributedNotification(new ProcessDefinitionChangedClientNotification(processUids), new AllUserFilter(120000L));
  }

  /**
   * <p>
   * ensures and retrieves the cached ProcessDefinitionCacheBean for the given processUid
   * </p>
   * <p>
   *
   * <pre>
   * <b>Caution</b>: Do not modify the retrieved ProcessCacheBean, create a copy instead and remember to add it to the cache.
   * </pre>
   */
  public ProcessDefinitionCacheBean retrieveProcessDefinitionCacheBean(Uid processUid) throws ProcessingException {
    // May still return null when ensureProcess could not load the process, because that case is
    // only logged.
    ensureProcess(processUid);
    return getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
  }

  protected void ensureProcess(Uid processUid) throws ProcessingException {
    ProcessDefinitionCacheBean cacheBean = getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
    if (cacheBean == null) {
      ProcessCodeType pct = CODES.getCodeType(ProcessCodeType.class);
      // The lookup is repeated after obtaining the code type, and a full cache update is forced
      // only if the bean is still missing.
      cacheBean = getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
      if (cacheBean == null) {
        pct.updateProcessDefinitionCache();
        cacheBean = getProcessDefinitionCache().getProcessDefinitionCacheBean(processUid);
        // A third miss is logged, not thrown, and names the partition and language so the failing
        // key can be identified.
        if (cacheBean == null) {
          LOG.error(new StringBuilder("Unable to ensure processUid ").append(processUid)
            .append(" for partitionUid: ")
            .append(PartitionUid.get())
            .append(" and language: ")
            .append(AbstractCoreServerSession.get().getLanguageUid())
            .toString());
        }
      }
    }
  }

  @Override
  public void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    // All three fields are copied under the lock, so the status never mixes values from two
    // different removals.
    synchronized (m_statusInfoLock) {
      serviceStatus.setLastChangedDate(m_statusInfo.getLastChangedDate());
      serviceStatus.setLastChangedUserId(m_statusInfo.getLastChangedUserId());
      serviceStatus.setLastChangedClusterNodeId(m_statusInfo.getLastChangedClusterNodeId());
    }
  }

}
