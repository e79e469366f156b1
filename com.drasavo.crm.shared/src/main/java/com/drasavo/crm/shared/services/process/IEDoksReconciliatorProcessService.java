/*
 * Declares a Scout service for eDoks reconciliation in which execute runs the work. One call
 * builds update statements and another moves the files named by given lines from a working folder
 * to a backup folder.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.HashMap;
import java.util.List;

public interface IEDoksReconciliatorProcessService extends IService {

  void execute() throws ProcessingException;

  /**
   * Both the keys and the values of the map are lists of strings.
   */
  HashMap<List<String /*original file name*/>, List<String /*reference file name*/>> generateEDoksReconciliationUpdateStamements() throws ProcessingException;

  void moveFilesFromWorkingFolderToBackupFolder(List<String> lines) throws ProcessingException;
}
