/*
 * Property-name constants for BsiImportCompany, one for each scalar property and each join
 * mapping, so query strings can name properties without repeating literals. Each scalar value
 * equals the name passed to getPropertyImpl, so renaming a property means changing the accessor
 * and its constant together. TABLE is the entity name that queries refer to, not the SQL table
 * BSI_IMPORT_COMPANY.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportCompany_ {

  public static final String TABLE = "BsiImportCompany";
  public static final String addInfo0 = "addInfo0";
  public static final String addInfo1 = "addInfo1";
  public static final String addInfo10 = "addInfo10";
  public static final String addInfo11 = "addInfo11";
  public static final String addInfo12 = "addInfo12";
  public static final String addInfo13 = "addInfo13";
  public static final String addInfo14 = "addInfo14";
  public static final String addInfo2 = "addInfo2";
  public static final String addInfo3 = "addInfo3";
  public static final String addInfo4 = "addInfo4";
  public static final String addInfo5 = "addInfo5";
  public static final String addInfo6 = "addInfo6";
  public static final String addInfo7 = "addInfo7";
  public static final String addInfo8 = "addInfo8";
  public static final String addInfo9 = "addInfo9";
  public static final String addName = "addName";
  public static final String cityKey = "cityKey";
  public static final String companyNo = "companyNo";
  public static final String displayName = "displayName";
  public static final String emailAddress = "emailAddress";
  public static final String existingCompanyKey = "existingCompanyKey";
  public static final String faxNo = "faxNo";
  public static final String importMetaKey = "importMetaKey";
  public static final String key = "key";
  public static final String languageUid = "languageUid";
  public static final String name1 = "name1";
  public static final String name2 = "name2";
  public static final String name3 = "name3";
  public static final String phoneNo = "phoneNo";
  public static final String poBox = "poBox";
  public static final String processed = "processed";
  public static final String ratingUid = "ratingUid";
  public static final String segmentationUid = "segmentationUid";
  public static final String street = "street";
  public static final String text = "text";
  public static final String typeUid = "typeUid";
  public static final String versionId = "versionId";
  public static final String www = "www";
  /**
   * The join names come from the private getJoinCity, getJoinExistingCompany, getJoinImportMeta
   * and getJoinImportPersons mappings. They are useful only as query paths, since those getters
   * always return null.
   */
  public static final String joinCity = "joinCity";
  public static final String joinExistingCompany = "joinExistingCompany";
  public static final String joinImportMeta = "joinImportMeta";
  public static final String joinImportPersons = "joinImportPersons";
}
