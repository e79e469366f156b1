/*
 * Declares a Scout service for fetching server-side files as RemoteFile objects. A file can be
 * fetched whole, from an offset, or as its header only, and a folder can be listed through a
 * FilenameFilter.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

import java.io.FilenameFilter;

public interface IRemoteShowFileService extends IService {

  RemoteFile getRemoteFile(RemoteFile file) throws ProcessingException;

  /**
   * fromIndex is a long, so the offset may exceed the int range.
   */
  RemoteFile getRemoteFilePart(RemoteFile file, long fromIndex) throws ProcessingException;

  RemoteFile getRemoteFileHeader(RemoteFile file) throws ProcessingException;

  /**
   * Takes the folder as a String path, a filter and an array of RemoteFile, and returns a
   * RemoteFile array.
   */
  RemoteFile[] getRemoteFiles(String folder, FilenameFilter pdfFilenameFilter, RemoteFile[] files) throws ProcessingException;

  String getBasFileDirectoryPath() throws ProcessingException;

  String getBamFileDirectoryPath() throws ProcessingException;

}
