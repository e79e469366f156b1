/*
 * Scout service contract with one transaction query keyed by a tokenized PAN. Its many Boolean,
 * number and date filter arguments are boxed, so callers may pass null, and the rows come back as
 * Object[][].
 */
package com.drasavo.crm.shared.services.custom.transaction;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import java.util.Date;
import java.util.List;

public interface ITransactionService extends IService {

  Object[][] getTransactionsByTokenizedPan(String tokenizedPan, Boolean swift, Boolean localSqlFilter, Boolean onlyOfferAdjustments, Boolean onlyCleanTransactions, Boolean onlyPurchase, final Integer transactionLocalId, final Integer bookingDay, final Double amount, final Double fxRate, final String currency, Date bookingDate, Date transactionDate, List<String> processingDates, Boolean softDeleted) throws ProcessingException;
}
