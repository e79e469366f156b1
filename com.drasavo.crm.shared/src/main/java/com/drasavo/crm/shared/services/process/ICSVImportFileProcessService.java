/*
 * Contract for running a CSV file import from CSVImportFileFormData. It reads the configured
 * workflow filters and type, checks whether a booking case's workflow is closeable, lists imported
 * generations as Object[][] rows and deletes logs by id.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

public interface ICSVImportFileProcessService extends IService {

  public void execute(CSVImportFileFormData formData) throws ProcessingException;

  public String[] getConfiguredWorkflowFilter() throws ProcessingException;

  public String[] getConfiguredWorkflowFilterCloseable() throws ProcessingException;

  public String getConfiguredWorkflowType() throws ProcessingException;

  public boolean getConfiguredIsCloseableWorkflow(Long bookingCaseId) throws ProcessingException;

  public Object[][] loadCSVImportedGenerationTableData(SearchFilter psearchFilter) throws ProcessingException;
  
  /**
   * This is the only method here without a ProcessingException declaration.
   */
  public long getCurrentJob();
  
  public void delete(Long[] logIds) throws ProcessingException;

  
}
