/*
 * Extends the generic workflow service typed with this step's form data, and adds load, store and
 * two lookups of case ids for a client id.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IAdditionalInfoStepProcessService extends IGenericWorkflowProcessService<AdditionalInfoStepFormData> {
  AdditionalInfoStepFormData load(AdditionalInfoStepFormData formData) throws ProcessingException;

  AdditionalInfoStepFormData store(AdditionalInfoStepFormData formData) throws ProcessingException;

  Long[] getAlreadyOpenedCases(Long clientId) throws ProcessingException;

  Long[] getAlreadyClosedCases(Long clientId) throws ProcessingException;
}
