package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;

/**
 * Fraud prevention step workflow service, typed to its own form data.
 */
public interface IFraudPreventionStepProcessService extends IGenericWorkflowProcessService<FraudPreventionStepFormData> {

  /**
   * Fills the form data before a new step is created.
   */
  FraudPreventionStepFormData prepareCreate(FraudPreventionStepFormData formData) throws ProcessingException;
}
