/*
 * Declares the cluster-facing side of the remote file service: storing a file with an explicitly
 * given user and node, and copying the last-change record into a status object.
 */
package com.drasavo.crm.server.core.common.file;

import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IClusterSynchronizationCoreRemoteFileService {

  void putRemoteFileInternal(String changedUserId, String changedClusterNodeId, RemoteFile spec) throws ProcessingException;

  void fillClusterServiceStatus(ClusterServiceStatus serviceStatus);
}
