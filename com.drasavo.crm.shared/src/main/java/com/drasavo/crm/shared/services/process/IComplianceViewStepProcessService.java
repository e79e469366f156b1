/*
 * Extends the generic workflow service for the compliance view step with form load and account
 * loading, plus two calls that return a CPI code string.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IComplianceViewStepProcessService extends IGenericWorkflowProcessService<ComplianceViewStepFormData> {
  /**
   * Takes only a nationality key, so it can run without form data; loadCPICode takes the whole
   * form instead.
   */
  String getCPICodeFromNationality(Long nationalityKey) throws ProcessingException;

  ComplianceViewStepFormData load(ComplianceViewStepFormData formData) throws ProcessingException;

  ComplianceViewStepFormData loadAccount(ComplianceViewStepFormData formData) throws ProcessingException;

  String loadCPICode(ComplianceViewStepFormData formData) throws ProcessingException;
}
