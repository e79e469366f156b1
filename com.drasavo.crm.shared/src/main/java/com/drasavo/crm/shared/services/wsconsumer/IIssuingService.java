/*
 * Scout service contract for the issuing system: the effective limit of a card by limit type and
 * cycle, the effective global limit of an account, and transaction code groups as Object[][] rows.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Issuing web service: effective limits and transaction code groups.
 */
public interface IIssuingService extends IService {

  Long getEffectiveCardLimit(String cardNo, String limitType, String limitCycle) throws ProcessingException;

  Long getEffectiveGlobalLimit(String accountNo) throws ProcessingException;

  Object[][] getTransactionCodeGroups() throws ProcessingException;
}
