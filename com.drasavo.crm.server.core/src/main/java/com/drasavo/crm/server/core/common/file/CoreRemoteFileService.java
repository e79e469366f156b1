/*
 * Stores remote files through the standard remote file service while recording who changed a file
 * last, from which cluster node and when, and telling the other cluster nodes about the change. A
 * local put takes the user from the current session and the node id from the cluster service,
 * stores the file, and then optionally publishes a change notification. The change record is kept
 * only while cluster synchronization is enabled and is read back by fillClusterServiceStatus for
 * status reporting. All reads and writes of that record go through one lock.
 */
package com.drasavo.crm.server.core.common.file;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationStatusInfo;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

public class CoreRemoteFileService extends RemoteFileService implements ICoreRemoteFileService, IClusterSynchronizationCoreRemoteFileService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreRemoteFileService.class);

  /**
   * Guards m_statusInfo so the three last-change values are always written and read together.
   */
  private final Object m_statusInfoLock = new Object();
  private final ClusterSynchronizationStatusInfo m_statusInfo = new ClusterSynchronizationStatusInfo();

  public CoreRemoteFileService() throws ProcessingException {
  }

  @Override
  public void putRemoteFile(RemoteFile spec) throws ProcessingException {
    // The single-argument put always notifies the cluster.
    putRemoteFile(spec, true);
  }

  @Override
  public void putRemoteFile(RemoteFile spec, boolean notifyCluster) throws ProcessingException {
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();

    // The file is stored before the notification goes out, so other nodes are told only after the
    // local write has succeeded.
    putRemoteFileInternal(changedUserId, changedClusterNodeId, spec);

    if (notifyCluster) {
      notifyCluster(spec);
    }
  }

  @Override
  public void putRemoteFileInternal(String changedUserId, String changedClusterNodeId, RemoteFile spec) throws ProcessingException {
    // When cluster synchronization is disabled, no change record is kept and the file is just
    // stored.
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      synchronized (m_statusInfoLock) {
        m_statusInfo.setLastChangedDate(new Date());
        m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
        m_statusInfo.setLastChangedUserId(changedUserId);
      }
    }

    super.putRemoteFile(spec);
  }

  protected void notifyCluster(RemoteFile spec) throws ProcessingException {
    // Every failure while publishing, including runtime errors, is logged and swallowed, so a
    // stored file is never reported as failed because the notification could not be sent.
    try {
      SERVICES.getService(IClusterSynchronizationJmsAdapterService.class).publishClusterNotification(new RemoteFileChangedClusterNotification(spec));
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for remote file changes", t);
    }
  }

  @Override
  public void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    // Copies the record under the lock so a concurrent put cannot mix the date of one change with
    // the user or node of another.
    synchronized (m_statusInfoLock) {
      serviceStatus.setLastChangedDate(m_statusInfo.getLastChangedDate());
      serviceStatus.setLastChangedUserId(m_statusInfo.getLastChangedUserId());
      serviceStatus.setLastChangedClusterNodeId(m_statusInfo.getLastChangedClusterNodeId());
    }
  }
}
