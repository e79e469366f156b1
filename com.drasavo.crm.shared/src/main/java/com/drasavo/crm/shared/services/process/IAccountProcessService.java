/*
 * Declares account queries: loading form data and a bonus table, a paid-by-statement check by
 * account number, and String-array or String lookups by a Long account id.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAccountProcessService extends IService {
  AccountFormData load(AccountFormData formData) throws ProcessingException;

  AccountFormData loadBonusTable(AccountFormData formData) throws ProcessingException;

  boolean isPaidByStatement(String accountNumber) throws ProcessingException;

  /**
   * The result is an array of Strings, so callers must read its entries by index.
   */
  String[] getCashOutInfo(Long accountId) throws ProcessingException;

  String[] getOwnersClientAndRelationshipIds(Long accountId) throws ProcessingException;

  String getAccountCurrency(Long accountId) throws ProcessingException;
}
