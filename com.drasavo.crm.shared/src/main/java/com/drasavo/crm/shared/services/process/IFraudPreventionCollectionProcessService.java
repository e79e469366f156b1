/*
 * Declares the remote calls for the fraud prevention collection step, all exchanging
 * FraudPreventionCollectionStepFormData; save and the id-based load come from the generic workflow
 * interface.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IFraudPreventionCollectionProcessService extends IGenericWorkflowProcessService<FraudPreventionCollectionStepFormData> {

  /**
   * Overloads the inherited load(String, T); this one takes no workflow instance id.
   */
  FraudPreventionCollectionStepFormData load(FraudPreventionCollectionStepFormData formData) throws ProcessingException;

  FraudPreventionCollectionStepFormData store(FraudPreventionCollectionStepFormData formData) throws ProcessingException;

  FraudPreventionCollectionStepFormData loadCustomerInfo(FraudPreventionCollectionStepFormData formData) throws ProcessingException ;
}
