/*
 * Declares a Scout service whose methods return table content as Object[][] rows for person,
 * company, account, card, guardian, beneficial owner and case-related tables, plus a lookup of
 * frequent errors. Arguments are keys such as person, case or card numbers, or search criteria.
 */
package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.jdbc.SearchFilter;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public interface IEmissionTableDataService extends IService {

  /**
   * searchType is a primitive int chosen by the caller; the remaining arguments are search
   * criteria, with companyMandate a primitive boolean.
   */
  Object[][] getPersonMultiLineTableData(int searchType,
      SearchFilter filter, String searchText, Long searchNr, Long relCompanyNr,
      String searchName, String searchAddress, String searchZip,
      String searchCity, boolean companyMandate, String countryCode, String phone) throws ProcessingException;

  /**
   * Returns LookupRow entries rather than Object[][] rows, keyed by the case UID.
   */
  LookupRow[] getMostFrequentErrors(Long caseUID) throws ProcessingException;

  Object[][] getCompanyMultiLineTableData(SearchFilter filter, String searchText, boolean searchPartner) throws ProcessingException;

  Object[][] getCompanyRepresentatievesTableData(Long personNr) throws ProcessingException;

  Object[][] getEcoAuthTableData(Long caseUid) throws ProcessingException;

  Object[][] getSummaryTableData(Long caseUid) throws ProcessingException;

  /**
   * isSalaryAccount is a boxed Boolean, so the signature allows null.
   */
  Object[][] getAccountTableData(Long cardNr, String accountNr, String iban, Long accountCurrencyCd, Boolean isSalaryAccount) throws ProcessingException;

  Object[][] getAdditionalCardWorkflowTableData(Long personNr) throws ProcessingException;

  Object[][] getLegalGuardianTableData(Long personNr) throws ProcessingException;

  Object[][] getTransmissionStatusTableData(Long emissionCaseUID, Long personNr) throws ProcessingException;

  Object[][] getCompanyBeneficialOwners(Long caseNr, Long companyNr) throws ProcessingException;
  
  Object[][] getEcoAuthForCompanyCaseTableData(Long caseNr) throws ProcessingException;
  
  Object[][] getEcoAuthMigrationTableData(Long caseNr) throws ProcessingException;
}
