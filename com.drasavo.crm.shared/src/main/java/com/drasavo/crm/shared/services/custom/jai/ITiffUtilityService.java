/*
 * Declares a Scout service over files: it counts and extracts the images in one file, deletes a
 * list of files, and empties a folder named by a path.
 */
package com.drasavo.crm.shared.services.custom.jai;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.io.File;
import java.util.List;

public interface ITiffUtilityService extends IService {

  int getImagesCount(File file) throws ProcessingException;

  List<File> getImages(File file) throws ProcessingException;

  List<String> deleteImages(List<File> filesToMerge) throws ProcessingException;

  /**
   * Takes the folder as a String path rather than a File, and is the only method here without a
   * checked ProcessingException.
   */
  void deleteAllFilesFromFolder(String folderPath);
}
