package com.drasavo.crm.shared.services.custom.saldo;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Shared contract for account saldo checks; results come back as rows of untyped columns.
 */
public interface ISaldoCheckCustomService extends IService {

  /**
   * Runs the saldo check for a single account id.
   */
  Object[][] check(Long accountId) throws ProcessingException;
  
  /**
   * @param currencies only consider accounts with specified currencies, if null or empty, all currencies will be included
   * @param includeAccountsWithoutMatchingTransactions if false, only accounts with matching transactions (even if they have SALDO 0) will be given back
   */
  Object[][] getSaldo(Long[] accountIds, String[] currencies, boolean includeAccountsWithoutMatchingTransactions) throws ProcessingException;
}
