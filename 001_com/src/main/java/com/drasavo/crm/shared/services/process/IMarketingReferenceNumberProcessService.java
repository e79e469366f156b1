package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Marketing reference number forms. This contract has create but no prepareCreate.
 */
public interface IMarketingReferenceNumberProcessService extends IService {

  MarketingReferenceNumberFormData create(MarketingReferenceNumberFormData formData) throws ProcessingException;

  MarketingReferenceNumberFormData load(MarketingReferenceNumberFormData formData) throws ProcessingException;

  MarketingReferenceNumberFormData store(MarketingReferenceNumberFormData formData) throws ProcessingException;
}
