package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.scout.shared.services.common.sql.SearchFilter;

/**
 * Runs a CSV file import from form data and exposes its workflow configuration, import history and
 * job state.
 */
public interface ICSVImportFileProcessService extends IService {

  public void execute(CSVImportFileFormData formData) throws ProcessingException;

  public String[] getConfiguredWorkflowFilter() throws ProcessingException;

  public String[] getConfiguredWorkflowFilterCloseable() throws ProcessingException;

  public String getConfiguredWorkflowType() throws ProcessingException;

  public boolean getConfiguredIsCloseableWorkflow(Long bookingCaseId) throws ProcessingException;

  /**
   * Returns imported generation rows matching the search filter.
   */
  public Object[][] loadCSVImportedGenerationTableData(SearchFilter psearchFilter) throws ProcessingException;
  
  public long getCurrentJob();
  
  /**
   * Deletes the log entries with the given ids.
   */
  public void delete(Long[] logIds) throws ProcessingException;

  
}
