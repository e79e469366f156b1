/*
 * Service contract for advanced CSV case generation. It offers a parameterless execute, deletion
 * of log entries by id, generation table and log table queries returning Object[][] rows, and the
 * current job as a long.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ICSVCaseGeneratorAdvancedProcessService extends IService {
  public void execute() throws ProcessingException;

  public void delete(Long[] logIds) throws ProcessingException;

  public Object[][] loadCSVGenerationTableData(SearchFilter searchFilter) throws ProcessingException;

  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId, boolean generation) throws ProcessingException;

  /**
   * This two-argument overload leaves out the boolean generation flag that the three-argument form
   * takes.
   */
  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId) throws ProcessingException;

  /**
   * Declared without throws ProcessingException, unlike every other method here.
   */
  public long getCurrentJob();

}
