/*
 * Extends the generic workflow service typed with this form data and declares its prepareCreate,
 * create, load and store methods.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IAdditionalServicesProcessService extends IGenericWorkflowProcessService<AdditionalServicesFormData> {
  AdditionalServicesFormData prepareCreate(AdditionalServicesFormData formData) throws ProcessingException;

  AdditionalServicesFormData create(AdditionalServicesFormData formData) throws ProcessingException;

  AdditionalServicesFormData load(AdditionalServicesFormData formData) throws ProcessingException;

  AdditionalServicesFormData store(AdditionalServicesFormData formData) throws ProcessingException;


}
