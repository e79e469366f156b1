/*
 * Declares calls that return lists of file names as Strings for two file kinds, clear a table, add
 * a line with an element count and a file list, and run over a list of files. Most of these return
 * a boolean for the caller to check.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.List;

public interface IRestoreTrfBamBsrResponseService extends IService {
  List<String> getBarFiles() throws ProcessingException;

  List<String> getBsrFiles() throws ProcessingException;

  boolean executeCleanTrfTable() throws ProcessingException;

  boolean addBsrBarFileOrsTable(String bsrLine, Integer elCount, List<String> files) throws ProcessingException;

  boolean execute(List<String> files) throws ProcessingException;
}
