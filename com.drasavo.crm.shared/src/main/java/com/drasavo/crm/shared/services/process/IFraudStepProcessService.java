/*
 * Extends the generic workflow service for FraudStepFormData with calls to prepare, reopen and
 * save cases and to look up an account.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflow.GenericWorkflowData;

public interface IFraudStepProcessService extends IGenericWorkflowProcessService<FraudStepFormData> {

  FraudStepFormData prepareCreate(FraudStepFormData formData) throws ProcessingException;

  FraudStepFormData openSuspendedCase(FraudStepFormData formData) throws ProcessingException;

  /**
   * Takes a case number and answers with an account number as a Long.
   */
  Long getFraudOrActiveAccount(Long caseNumber) throws ProcessingException;

  /**
   * Takes GenericWorkflowData rather than the FraudStepFormData the other methods use.
   */
  void saveFraudCase(GenericWorkflowData formData) throws ProcessingException;
}
