/*
 * Holds the property-name strings that BsiImportPerson passes to getPropertyImpl and
 * setPropertyImpl, one constant per column property and per join mapping, so that a getter and
 * setter always agree on the name.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportPerson_ {
  /**
   * Holds the entity name, which is not the table name BSI_IMPORT_PERSON.
   */
  public final static String TABLE = "BsiImportPerson";

  /**
   * Each value equals its constant's name, which is also the bean-property name of the matching
   * getter; renaming one without the other breaks that match.
   */
  public final static String key = "key";
  public final static String addInfo0 = "addInfo0";
  public final static String addInfo10 = "addInfo10";
  public final static String addInfo11 = "addInfo11";
  public final static String addInfo12 = "addInfo12";
  public final static String addInfo13 = "addInfo13";
  public final static String addInfo14 = "addInfo14";
  public final static String addInfo1 = "addInfo1";
  public final static String addInfo2 = "addInfo2";
  public final static String addInfo3 = "addInfo3";
  public final static String addInfo4 = "addInfo4";
  public final static String addInfo5 = "addInfo5";
  public final static String addInfo6 = "addInfo6";
  public final static String addInfo7 = "addInfo7";
  public final static String addInfo8 = "addInfo8";
  public final static String addInfo9 = "addInfo9";
  public final static String addName = "addName";
  public final static String cityKey = "cityKey";
  public final static String companyImportDataKey = "companyImportDataKey";
  public final static String emailAddress = "emailAddress";
  public final static String evtBirth = "evtBirth";
  public final static String existingPersonKey = "existingPersonKey";
  public final static String faxNo = "faxNo";
  public final static String firstName = "firstName";
  public final static String functionLevelUid = "functionLevelUid";
  public final static String functionTypeUid = "functionTypeUid";
  public final static String importMetaKey = "importMetaKey";
  public final static String interestUid = "interestUid";
  public final static String languageUid = "languageUid";
  public final static String lastName = "lastName";
  public final static String mobilePhoneNo = "mobilePhoneNo";
  public final static String organisation = "organisation";
  public final static String personNo = "personNo";
  public final static String phoneNo = "phoneNo";
  public final static String poBox = "poBox";
  public final static String position = "position";
  public final static String salutationUid = "salutationUid";
  public final static String street = "street";
  public final static String text = "text";
  public final static String title = "title";
  public final static String versionId = "versionId";
  /**
   * These four names match the private join mappings, which never store a value; no accessor in
   * BsiImportPerson passes them to getPropertyImpl or setPropertyImpl.
   */
  public final static String joinCity = "joinCity";
  public final static String joinCompanyImportData = "joinCompanyImportData";
  public final static String joinExistingPerson = "joinExistingPerson";
  public final static String joinImportMeta = "joinImportMeta";

}
