/*
 * Declares a Scout service that returns a maximum global limit as a Long, worked out from a
 * business product id and bean, a requested volume, a currency code and an age.
 */
package com.drasavo.crm.shared.services.custom.model;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;

public interface ICompetenceRulesModelCustomService extends IService {

  Long getMaximumGlobalLimit(long businessProductId, String requestedVolume$value, String currencyCode$value, Businessproduct businessproduct, int age) throws ProcessingException;

}
