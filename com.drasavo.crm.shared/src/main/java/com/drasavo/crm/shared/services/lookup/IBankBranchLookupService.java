/*
 * Lookup service contract that also converts between a company number and a bank branch number
 * paired with a clearing number, in both directions.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IBankBranchLookupService extends ILookupService {

  /**
   * Both the branch number and the clearing number are passed in to identify one company.
   */
  Long getCompanyNrForBankBranchNo(String bankBranchNo, String bankClearingNo) throws ProcessingException;

  String getBankBranchNoForCompanyNr(Long companyNr) throws ProcessingException;

  String getBankClearingNoForCompanyNr(Long companyNr) throws ProcessingException;
}
