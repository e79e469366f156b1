package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Runs the EMES exception CSV job and exposes its generation and log tables, mirroring the
 * advanced case generator.
 */
public interface ICSVEmesExceptionProcessService extends IService {

  public void execute() throws ProcessingException;

  public void delete(Long[] logIds) throws ProcessingException;

  public Object[][] loadCSVGenerationTableData(SearchFilter searchFilter) throws ProcessingException;

  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId, boolean generation) throws ProcessingException;

  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId) throws ProcessingException;

  /**
   * Returns a primitive long and declares no checked exception.
   */
  public long getCurrentJob();

}
