/*
 * Declares a Scout service contract that stores an AccountCaseIssuingData record and loads one
 * back by account number, with both calls able to throw ProcessingException.
 */
package com.drasavo.crm.shared.services.workflow.model;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.workflow.AccountCaseIssuingData;

public interface ICaseIssuingDataService extends IService {

  void storeAccount(AccountCaseIssuingData account) throws ProcessingException;

  AccountCaseIssuingData loadAccount(Long accountNr) throws ProcessingException;

}
