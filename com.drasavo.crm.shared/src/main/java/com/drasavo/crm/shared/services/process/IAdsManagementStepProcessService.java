/*
 * Extends the generic workflow service typed with this step's form data and declares its load and
 * store.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IAdsManagementStepProcessService extends IGenericWorkflowProcessService<AdsManagementStepFormData> {
  AdsManagementStepFormData load(AdsManagementStepFormData formData) throws ProcessingException;

  AdsManagementStepFormData store(AdsManagementStepFormData formData) throws ProcessingException;
}
