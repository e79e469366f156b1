/*
 * Builds the SQL names used to query the BsiImportData table, optionally qualified by an alias.
 * The constructor works out every name once, and the same alias prefix is applied to all of them.
 * Without an alias the names are bare: TABLE is "BsiImportData" and city is "city". With alias
 * "d", TABLE reads "BsiImportData AS d" and city reads "d.city". Every field is final, so an
 * instance is fixed after construction. toString returns the table reference, so an instance can
 * be concatenated straight into a statement string.
 */
package com.drasavo.crm.server.core.csvimport;

/**
 * Table and column names of BsiImportData, optionally qualified by an SQL alias.
 **/
public class BsiImportData_aliased {
  /**
   * Table reference for a FROM or JOIN clause: the bare table name, or the name followed by " AS "
   * and the alias when one was given.
   */
  public final String TABLE;
  /**
   * The alias exactly as passed to the constructor, or null when the no-argument constructor was
   * used.
   */
  public final String ALIAS;

  /**
   * Each column field holds the column name, prefixed by the alias and a dot when an alias is set.
   * For example, with alias "imp" this field is "imp.addInfo0". The fields are ordered by their
   * string, so addInfo10 to addInfo14 come before addInfo2.
   */
  public final String addInfo0;
  public final String addInfo1;
  public final String addInfo10;
  public final String addInfo11;
  public final String addInfo12;
  public final String addInfo13;
  public final String addInfo14;
  public final String addInfo2;
  public final String addInfo3;
  public final String addInfo4;
  public final String addInfo5;
  public final String addInfo6;
  public final String addInfo7;
  public final String addInfo8;
  public final String addInfo9;
  public final String addName;
  public final String city;
  public final String companyDisplayName;
  public final String companyLanguageRef;
  public final String companyName1;
  public final String companyName2;
  public final String companyName3;
  public final String companyNo;
  public final String companyNotes;
  public final String companyRatingRef;
  public final String companySegmentationRef;
  public final String companyTypeRef;
  public final String countryRef;
  public final String emailAddress;
  public final String evtBirth;
  public final String existingCompanyKey;
  public final String existingPersonKey;
  public final String faxNo;
  public final String firstName;
  public final String functionLevelRef;
  public final String functionTypeRef;
  public final String importMetaKey;
  public final String interestRef;
  public final String key;
  public final String languageRef;
  public final String lastName;
  public final String lineId;
  public final String masterCompanyImportDataKey;
  public final String mobilePhoneNo;
  public final String organisation;
  public final String personNo;
  public final String phoneNo;
  public final String poBox;
  public final String position;
  public final String salutationRef;
  public final String state;
  public final String street;
  public final String text;
  public final String title;
  public final String versionId;
  public final String www;
  public final String zipCode;

  /**
   * These join fields are built exactly like the column fields, so with alias "d" this one reads
   * "d.joinExistingCompany".
   */
  public final String joinExistingCompany;
  public final String joinExistingPerson;
  public final String joinImportDataExistings;
  public final String joinImportMeta;
  public final String joinMasterCompanyImportData;

  /**
   * Delegates with a null alias, so TABLE is "BsiImportData" and every column field is its plain
   * column name.
   */
  public BsiImportData_aliased() {
    this(null);
  }

  public BsiImportData_aliased(String alias) {
    // Both prefixes become empty strings when alias is null, so the assignments below serve the
    // aliased and unaliased cases alike. The table prefix uses " AS " because it follows the table
    // name in a clause, while the column prefix below uses a dot to qualify each column.
    String tableAlias = (alias != null ? " AS " + alias : "");
    String columnAlias = (alias != null ? alias + "." : "");

    // Stored before the name fields so that callers can read back the alias these names were built
    // with.
    this.ALIAS = alias;
    this.TABLE = "BsiImportData" + tableAlias;

    this.addInfo0 = columnAlias + "addInfo0";
    this.addInfo1 = columnAlias + "addInfo1";
    this.addInfo10 = columnAlias + "addInfo10";
    this.addInfo11 = columnAlias + "addInfo11";
    this.addInfo12 = columnAlias + "addInfo12";
    this.addInfo13 = columnAlias + "addInfo13";
    this.addInfo14 = columnAlias + "addInfo14";
    this.addInfo2 = columnAlias + "addInfo2";
    this.addInfo3 = columnAlias + "addInfo3";
    this.addInfo4 = columnAlias + "addInfo4";
    this.addInfo5 = columnAlias + "addInfo5";
    this.addInfo6 = columnAlias + "addInfo6";
    this.addInfo7 = columnAlias + "addInfo7";
    this.addInfo8 = columnAlias + "addInfo8";
    this.addInfo9 = columnAlias + "addInfo9";
    this.addName = columnAlias + "addName";
    this.city = columnAlias + "city";
    this.companyDisplayName = columnAlias + "companyDisplayName";
    this.companyLanguageRef = columnAlias + "companyLanguageRef";
    this.companyName1 = columnAlias + "companyName1";
    this.companyName2 = columnAlias + "companyName2";
    this.companyName3 = columnAlias + "companyName3";
    this.companyNo = columnAlias + "companyNo";
    this.companyNotes = columnAlias + "companyNotes";
    this.companyRatingRef = columnAlias + "companyRatingRef";
    this.companySegmentationRef = columnAlias + "companySegmentationRef";
    this.companyTypeRef = columnAlias + "companyTypeRef";
    this.countryRef = columnAlias + "countryRef";
    this.emailAddress = columnAlias + "emailAddress";
    this.evtBirth = columnAlias + "evtBirth";
    this.existingCompanyKey = columnAlias + "existingCompanyKey";
    this.existingPersonKey = columnAlias + "existingPersonKey";
    this.faxNo = columnAlias + "faxNo";
    this.firstName = columnAlias + "firstName";
    this.functionLevelRef = columnAlias + "functionLevelRef";
    this.functionTypeRef = columnAlias + "functionTypeRef";
    this.importMetaKey = columnAlias + "importMetaKey";
    this.interestRef = columnAlias + "interestRef";
    this.key = columnAlias + "key";
    this.languageRef = columnAlias + "languageRef";
    this.lastName = columnAlias + "lastName";
    this.lineId = columnAlias + "lineId";
    this.masterCompanyImportDataKey = columnAlias + "masterCompanyImportDataKey";
    this.mobilePhoneNo = columnAlias + "mobilePhoneNo";
    this.organisation = columnAlias + "organisation";
    this.personNo = columnAlias + "personNo";
    this.phoneNo = columnAlias + "phoneNo";
    this.poBox = columnAlias + "poBox";
    this.position = columnAlias + "position";
    this.salutationRef = columnAlias + "salutationRef";
    this.state = columnAlias + "state";
    this.street = columnAlias + "street";
    this.text = columnAlias + "text";
    this.title = columnAlias + "title";
    this.versionId = columnAlias + "versionId";
    this.www = columnAlias + "www";
    this.zipCode = columnAlias + "zipCode";

    // Assigned last, with the same column prefix as the regular columns.
    this.joinExistingCompany = columnAlias + "joinExistingCompany";
    this.joinExistingPerson = columnAlias + "joinExistingPerson";
    this.joinImportDataExistings = columnAlias + "joinImportDataExistings";
    this.joinImportMeta = columnAlias + "joinImportMeta";
    this.joinMasterCompanyImportData = columnAlias + "joinMasterCompanyImportData";
  }

  /**
   * Returns TABLE rather than the default object description, so string concatenation with an
   * instance yields the table reference, for example "BsiImportData AS d".
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
