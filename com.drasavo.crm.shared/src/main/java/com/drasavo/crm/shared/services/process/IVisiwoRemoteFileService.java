/*
 * Declares remote file operations built on RemoteFile. The interface declares rename, fetching a
 * file or only its header, upload, listing under a URL with a FilenameFilter, and streaming the
 * content into a caller-supplied OutputStream.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import java.io.FilenameFilter;
import java.io.OutputStream;

public interface IVisiwoRemoteFileService extends IService{
  /**
   * Returns a boolean instead of throwing to report the rename outcome; a ProcessingException is
   * still possible.
   */
  boolean renameTo(RemoteFile from, RemoteFile to) throws ProcessingException;
  RemoteFile getRemoteFile(RemoteFile arg) throws ProcessingException;
  RemoteFile getRemoteFileHeader(RemoteFile arg) throws ProcessingException;
  void putRemoteFile(RemoteFile arg) throws ProcessingException;
  /**
   * Besides the url and filter, it also takes an array of RemoteFile and returns a RemoteFile
   * array.
   */
  RemoteFile[] getRemoteFiles(String url, FilenameFilter filter, RemoteFile[] files) throws ProcessingException;
  /**
   * Writes into the given stream rather than returning content; the signature does not say which
   * side closes the stream.
   */
  void streamRemoteFile(RemoteFile remotefile, OutputStream outputStream) throws ProcessingException;
}
