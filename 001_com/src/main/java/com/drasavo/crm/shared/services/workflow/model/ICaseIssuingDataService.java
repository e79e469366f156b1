package com.drasavo.crm.shared.services.workflow.model;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;
import com.drasavo.crm.shared.services.workflow.AccountCaseIssuingData;

/**
 * Service contract for account case-issuing data: stores an account record and loads it back by
 * its account number.
 */
public interface ICaseIssuingDataService extends IService {

  void storeAccount(AccountCaseIssuingData account) throws ProcessingException;

  AccountCaseIssuingData loadAccount(Long accountNr) throws ProcessingException;

}
