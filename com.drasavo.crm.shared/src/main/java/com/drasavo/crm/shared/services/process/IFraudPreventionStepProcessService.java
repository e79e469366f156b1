/*
 * Adds prepareCreate to the inherited workflow save and id-based load, all typed to
 * FraudPreventionStepFormData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IFraudPreventionStepProcessService extends IGenericWorkflowProcessService<FraudPreventionStepFormData> {

  FraudPreventionStepFormData prepareCreate(FraudPreventionStepFormData formData) throws ProcessingException;
}
