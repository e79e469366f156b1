/*
 * Entity and property name constants for BsiImportData, each string equal to its constant's name,
 * so query code can refer to properties without inline literals. Entries run in string order by
 * property, with the join properties grouped at the end.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportData_ {

  /**
   * TABLE holds the entity name for from clauses, as the find methods use their own entity names.
   */
  String TABLE = "BsiImportData";

  /**
   * addInfo0 through addInfo14 are listed in string order, so addInfo10 to addInfo14 come before
   * addInfo2.
   */
  String addInfo0 = "addInfo0";

  String addInfo1 = "addInfo1";

  String addInfo10 = "addInfo10";

  String addInfo11 = "addInfo11";

  String addInfo12 = "addInfo12";

  String addInfo13 = "addInfo13";

  String addInfo14 = "addInfo14";

  String addInfo2 = "addInfo2";

  String addInfo3 = "addInfo3";

  String addInfo4 = "addInfo4";

  String addInfo5 = "addInfo5";

  String addInfo6 = "addInfo6";

  String addInfo7 = "addInfo7";

  String addInfo8 = "addInfo8";

  String addInfo9 = "addInfo9";

  String addName = "addName";

  String city = "city";

  String companyDisplayName = "companyDisplayName";

  String companyLanguageRef = "companyLanguageRef";

  String companyName1 = "companyName1";

  String companyName2 = "companyName2";

  String companyName3 = "companyName3";

  String companyNo = "companyNo";

  String companyNotes = "companyNotes";

  String companyRatingRef = "companyRatingRef";

  String companySegmentationRef = "companySegmentationRef";

  String companyTypeRef = "companyTypeRef";

  String countryRef = "countryRef";

  String emailAddress = "emailAddress";

  String evtBirth = "evtBirth";

  String existingCompanyKey = "existingCompanyKey";

  String existingPersonKey = "existingPersonKey";

  String faxNo = "faxNo";

  String firstName = "firstName";

  String functionLevelRef = "functionLevelRef";

  String functionTypeRef = "functionTypeRef";

  String importMetaKey = "importMetaKey";

  String interestRef = "interestRef";

  String key = "key";

  String languageRef = "languageRef";

  String lastName = "lastName";

  String lineId = "lineId";

  String masterCompanyImportDataKey = "masterCompanyImportDataKey";

  String mobilePhoneNo = "mobilePhoneNo";

  String organisation = "organisation";

  String personNo = "personNo";

  String phoneNo = "phoneNo";

  String poBox = "poBox";

  String position = "position";

  String salutationRef = "salutationRef";

  String state = "state";

  String street = "street";

  String text = "text";

  String title = "title";

  /**
   * Same property name as the versionId of the duplicate and existing entities.
   */
  String versionId = "versionId";

  String www = "www";

  String zipCode = "zipCode";

  /**
   * Join property names, used as navigation paths in queries rather than as columns;
   * joinImportDataExistings is the one plural entry.
   */
  String joinExistingCompany = "joinExistingCompany";

  String joinExistingPerson = "joinExistingPerson";

  String joinImportDataExistings = "joinImportDataExistings";

  String joinImportMeta = "joinImportMeta";

  String joinMasterCompanyImportData = "joinMasterCompanyImportData";
}
