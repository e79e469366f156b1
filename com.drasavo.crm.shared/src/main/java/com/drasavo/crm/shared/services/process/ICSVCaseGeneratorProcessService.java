/*
 * Scout service for the CSV case generator form. It loads and stores the form, fills its CSV table
 * from a header list and a first-row list, reads the configured workflow filter and type, and
 * queries generation and log tables as Object[][] rows.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;

import java.util.List;

public interface ICSVCaseGeneratorProcessService extends IService {

  public CSVCaseGeneratorFormData load(CSVCaseGeneratorFormData formData) throws ProcessingException;

  public CSVCaseGeneratorFormData store(CSVCaseGeneratorFormData formData) throws ProcessingException;

  /**
   * The header and first-row values come in as separate lists next to the form data, so the caller
   * must build both before the call.
   */
  public CSVCaseGeneratorFormData loadCsvTableData(CSVCaseGeneratorFormData formData, List<String> header, List<String> firstRow) throws ProcessingException;

  public String[] getCSVCaseConfigurationWorkflowFilter() throws ProcessingException;

  public String getCSVCaseConfigurationWorkflowType() throws ProcessingException;

  public Object[][] loadCSVGenerationTableData(SearchFilter searchFilter) throws ProcessingException;

  public Object[][] loadCSVGenerationLogTableData(SearchFilter searchFilter, Long recordId) throws ProcessingException;
}
