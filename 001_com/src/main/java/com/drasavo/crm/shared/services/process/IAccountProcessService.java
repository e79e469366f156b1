package com.drasavo.crm.shared.services.process;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Read-only account queries; no store operation is offered.
 */
public interface IAccountProcessService extends IService {
  AccountFormData load(AccountFormData formData) throws ProcessingException;

  AccountFormData loadBonusTable(AccountFormData formData) throws ProcessingException;

  boolean isPaidByStatement(String accountNumber) throws ProcessingException;

  /**
   * Returns cash-out information as a string array for the account.
   */
  String[] getCashOutInfo(Long accountId) throws ProcessingException;

  String[] getOwnersClientAndRelationshipIds(Long accountId) throws ProcessingException;

  String getAccountCurrency(Long accountId) throws ProcessingException;
}
