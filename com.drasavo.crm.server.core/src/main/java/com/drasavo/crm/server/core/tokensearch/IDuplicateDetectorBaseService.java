/*
 * Service contract for duplicate handling on imported data and for building token search queries.
 * The detect methods work on the import identified by an ImportMetaKey, or on one ImportDataKey
 * record, and report problems as ProcessingException. The getExisting methods take the values of a
 * record and return matching existing keys. The builder methods return select statements for token
 * searches over businesses, communications, companies, persons, persons with company, tasks and
 * tickets.
 */
package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.IService;

public interface IDuplicateDetectorBaseService extends IService {

  /**
   * The options are boxed Booleans and an Integer, so callers may pass null; the contract does not
   * say how null is treated.
   */
  void detectDuplicateCompany(ImportMetaKey importMetaKey, Boolean companyNameIsAbbreviation, Boolean searchCompanyRelation, Boolean phoneticSearch, Boolean searchSubstring, Boolean autoResolveOnImport, Integer maxResults, Boolean removeInternalDuplicates, Boolean processAllCompanyData, Boolean newImports, Boolean checkStateOfDuplicateCompanyMergeResults, Boolean clearPossibleDuplicateImports) throws ProcessingException;

  void detectExistingCompany(ImportMetaKey importMetaKey) throws ProcessingException;

  /**
   * Compares the given old field values with stored companies and returns the keys of those that
   * match, for the new company given by newCompanyKey.
   */
  CompanyKey[] getExistingCompany(CompanyKey newCompanyKey, String oldExternalKey, String oldName, String oldStreet, String oldHouseNumber, String oldZip, String oldLocalityName, String oldPhoneNumber, String oldFaxNumber, String oldEmail) throws ProcessingException;

  /**
   * Unlike the company variant, this method also takes flags for detecting duplicates and
   * detecting existing records in one call.
   */
  void detectDuplicatePerson(ImportMetaKey importMetaKey, Boolean useCompanyRelation, Boolean tokenSearch, Boolean phoneticSearch, Boolean substringSearch, Boolean autoResolveOnImport, Boolean removeInternalDuplicates, Boolean processAllPersonData, Boolean newImports, Boolean checkStateOfDuplicatePersonMergeResults, Integer maxResults, Boolean clearPossibleDuplicateImports, Boolean detectDuplicates, Boolean detectExisting, Boolean clearRemovalResults, Boolean removeReferenceToImport) throws ProcessingException;

  void detectExistingPerson(ImportMetaKey importMetaKey) throws ProcessingException;

  void detectExistingPersonData(ImportDataKey importDataKey) throws ProcessingException;

  PersonKey[] getExistingPerson(PersonKey newPersonKey, String oldExternalKey, String oldTitle, String[] oldAcademicTitles, String gender, String oldLastName, String oldFirstName, String oldStreet, String oldHouseNumber, String oldZip, String oldLocalityName, String oldPhoneNumber, String oldFaxNumber, String oldEmail, String oldCompanyName, String oldMobileNumber) throws ProcessingException;

  /**
   * Each builder takes the caller's CoreBinds and the search text and returns a select statement
   * rather than results, so the caller decides how to run it.
   */
  QL.ISelectStatement createTokenSearchQueryForBusiness(CoreBinds binds, String searchtoken);

  QL.ISelectStatement createTokenSearchQueryForCommunication(CoreBinds binds, String searchtoken);

  QL.ISelectStatement createTokenSearchQueryForCompany(CoreBinds binds, String companyName, String companyStreet);

  QL.ISelectStatement createTokenSearchQueryForPerson(CoreBinds binds, String lastName, String firstName);

  QL.ISelectStatement createTokenSearchQueryForPersonWithCompany(CoreBinds binds, String searchtoken);

  QL.ISelectStatement createTokenSearchQueryForTask(CoreBinds binds, String searchtoken);

  QL.ISelectStatement createTokenSearchQueryForTicket(CoreBinds binds, String searchtoken);

}
