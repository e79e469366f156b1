package com.drasavo.crm.server.core.common.file;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

/**
 * Remote file service extended with a root path and optional cluster notification on writes.
 */
public interface ICoreRemoteFileService extends IRemoteFileService {

  /**
   * @return Root-Path for all remote files.
   */

  String getRootPath();

  /**
   * Puts a file to the remote-files.
   *
   * @param spec
   *          File-Specification
   * @param notifyCluster
   *          defines if we send a cluster notification via JMS or not.
   * @throws ProcessingException
   */
  void putRemoteFile(RemoteFile spec, boolean notifyCluster) throws ProcessingException;

}
