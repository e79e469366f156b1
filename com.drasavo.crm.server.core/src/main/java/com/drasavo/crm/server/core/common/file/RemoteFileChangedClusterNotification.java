package com.drasavo.crm.server.core.common.file;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Wraps a changed RemoteFile so it can be published to the cluster as a notification. The
 * constructor throws IllegalArgumentException on null, so getRemotefile never returns null.
 */
public class RemoteFileChangedClusterNotification implements IClusterNotification {

  public RemoteFile getRemotefile() {
    return m_remotefile;
  }

  private static final long serialVersionUID = 1L;

  private RemoteFile m_remotefile;

  public RemoteFileChangedClusterNotification(RemoteFile remoteFile) {
    if (remoteFile == null) {
      throw new IllegalArgumentException("Remote file is null");
    }
    m_remotefile = remoteFile;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append(getClass().toString());
    s.append(" {").append(getRemotefile()).append("}");
    return s.toString();
  }
}
