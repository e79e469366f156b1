package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Additional information handled at company level only.
 */
public interface IAdditionalInformationProcessService extends IService {
  AdditionalInformationFormData loadCompany(AdditionalInformationFormData formData) throws ProcessingException;

  AdditionalInformationFormData storeCompany(AdditionalInformationFormData formData) throws ProcessingException;
}
