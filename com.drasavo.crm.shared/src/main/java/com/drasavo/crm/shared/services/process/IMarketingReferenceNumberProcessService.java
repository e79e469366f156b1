/*
 * Declares create, load and store for MarketingReferenceNumberFormData without a prepareCreate
 * step, each taking the form data, returning form data and failing with ProcessingException.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMarketingReferenceNumberProcessService extends IService {

  MarketingReferenceNumberFormData create(MarketingReferenceNumberFormData formData) throws ProcessingException;

  MarketingReferenceNumberFormData load(MarketingReferenceNumberFormData formData) throws ProcessingException;

  MarketingReferenceNumberFormData store(MarketingReferenceNumberFormData formData) throws ProcessingException;
}
