/*
 * Runs the advanced CSV case generator loader on a CSVCaseGeneratorAdvancedFormData. It also
 * exposes the configured workflow filters and workflow type, and checks whether a given booking
 * case's workflow is closeable.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICSVCaseGeneratorAdvancedLoaderProcessService extends IService {
  public void execute(CSVCaseGeneratorAdvancedFormData formData) throws ProcessingException;

  public String[] getConfiguredWorkflowFilter() throws ProcessingException;

  public String[] getConfiguredWorkflowFilterCloseable() throws ProcessingException;

  public String getConfiguredWorkflowType() throws ProcessingException;

  public boolean getConfiguredIsCloseableWorkflow(Long bookingCaseId) throws ProcessingException;
}
