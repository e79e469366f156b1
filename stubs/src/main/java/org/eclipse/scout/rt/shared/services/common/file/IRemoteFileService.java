/*
 * Stand-in for the framework's remote file service contract (files kept on the server), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.file;

import java.io.OutputStream;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IRemoteFileService extends IService {

  /**
   * The file named by spec with its content; null-content (exists()==false) when there is none.
   */
  RemoteFile getRemoteFile(RemoteFile spec) throws ProcessingException;

  /**
   * The file named by spec without its content (name, size, modification date, existence).
   */
  RemoteFile getRemoteFileHeader(RemoteFile spec) throws ProcessingException;

  void putRemoteFile(RemoteFile spec) throws ProcessingException;

  void streamRemoteFile(RemoteFile spec, OutputStream out) throws ProcessingException;
}
