/*
 * Declares load and store for the company part of additional-information form data.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAdditionalInformationProcessService extends IService {
  AdditionalInformationFormData loadCompany(AdditionalInformationFormData formData) throws ProcessingException;

  AdditionalInformationFormData storeCompany(AdditionalInformationFormData formData) throws ProcessingException;
}
