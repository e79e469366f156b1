/*
 * Contract for the Emes exception CSV job, shaped like the advanced CSV case generator service. It
 * runs execute without arguments, deletes logs by id, queries generation and log tables as
 * Object[][] rows, and reports the current job as a long.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ICSVEmesExceptionProcessService extends IService {

  public void execute() throws ProcessingException;

  public void delete(Long[] logIds) throws ProcessingException;

  public Object[][] loadCSVGenerationTableData(SearchFilter searchFilter) throws ProcessingException;

  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId, boolean generation) throws ProcessingException;

  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId) throws ProcessingException;

  /**
   * Unlike every other method here, it declares no ProcessingException.
   */
  public long getCurrentJob();

}
