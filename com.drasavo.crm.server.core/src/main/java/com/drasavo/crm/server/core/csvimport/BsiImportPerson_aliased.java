/*
 * Holds the SQL table name and column names of BsiImportPerson as strings, each qualified by an
 * optional alias, for building QL queries. The constructor computes every string once from the
 * alias, so an instance never changes and stands for one alias; a second alias needs a second
 * instance.
 */
package com.drasavo.crm.server.core.csvimport;

public class BsiImportPerson_aliased {
  /**
   * The alias exactly as given, possibly null, for places where a join needs the alias on its own
   * without the table name.
   */
  public final String ALIAS;
  public final String TABLE;

  /**
   * Column references: each is the column name with the alias and a dot in front, or the bare name
   * when the alias is null; with alias "p", firstName holds "p.firstName".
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
  public final String cityKey;
  public final String companyImportDataKey;
  public final String emailAddress;
  public final String evtBirth;
  public final String existingPersonKey;
  public final String faxNo;
  public final String firstName;
  public final String functionLevelUid;
  public final String functionTypeUid;
  public final String importMetaKey;
  public final String interestUid;
  public final String key;
  public final String languageUid;
  public final String lastName;
  public final String mobilePhoneNo;
  public final String organisation;
  public final String personNo;
  public final String phoneNo;
  public final String poBox;
  public final String position;
  public final String salutationUid;
  public final String street;
  public final String text;
  public final String title;
  public final String versionId;

  /**
   * Relation paths for implicit joins, qualified like the columns; they go in as the first
   * argument of joinImplicit, together with the ALIAS of the joined table.
   */
  public final String joinCity;
  public final String joinCompanyImportData;
  public final String joinExistingPerson;
  public final String joinImportMeta;

  /**
   * Builds unqualified names: TABLE is just "BsiImportPerson" and every column is its bare name,
   * for queries that use this table once.
   */
  public BsiImportPerson_aliased() {
    this(null);
  }

  public BsiImportPerson_aliased(String alias) {
    // Both prefixes are chosen once so all fields below stay consistent: alias "p" gives " AS p"
    // for the table and "p." for columns, and null gives empty strings for both.
    String aliasKeyword = (alias != null ? " AS " + alias : "");
    String aliasDot = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportPerson" + aliasKeyword;

    addInfo0 = aliasDot + "addInfo0";
    addInfo1 = aliasDot + "addInfo1";
    addInfo10 = aliasDot + "addInfo10";
    addInfo11 = aliasDot + "addInfo11";
    addInfo12 = aliasDot + "addInfo12";
    addInfo13 = aliasDot + "addInfo13";
    addInfo14 = aliasDot + "addInfo14";
    addInfo2 = aliasDot + "addInfo2";
    addInfo3 = aliasDot + "addInfo3";
    addInfo4 = aliasDot + "addInfo4";
    addInfo5 = aliasDot + "addInfo5";
    addInfo6 = aliasDot + "addInfo6";
    addInfo7 = aliasDot + "addInfo7";
    addInfo8 = aliasDot + "addInfo8";
    addInfo9 = aliasDot + "addInfo9";
    addName = aliasDot + "addName";
    cityKey = aliasDot + "cityKey";
    companyImportDataKey = aliasDot + "companyImportDataKey";
    emailAddress = aliasDot + "emailAddress";
    evtBirth = aliasDot + "evtBirth";
    existingPersonKey = aliasDot + "existingPersonKey";
    faxNo = aliasDot + "faxNo";
    firstName = aliasDot + "firstName";
    functionLevelUid = aliasDot + "functionLevelUid";
    functionTypeUid = aliasDot + "functionTypeUid";
    importMetaKey = aliasDot + "importMetaKey";
    interestUid = aliasDot + "interestUid";
    key = aliasDot + "key";
    languageUid = aliasDot + "languageUid";
    lastName = aliasDot + "lastName";
    mobilePhoneNo = aliasDot + "mobilePhoneNo";
    organisation = aliasDot + "organisation";
    personNo = aliasDot + "personNo";
    phoneNo = aliasDot + "phoneNo";
    poBox = aliasDot + "poBox";
    position = aliasDot + "position";
    salutationUid = aliasDot + "salutationUid";
    street = aliasDot + "street";
    text = aliasDot + "text";
    title = aliasDot + "title";
    versionId = aliasDot + "versionId";

    joinCity = aliasDot + "joinCity";
    joinCompanyImportData = aliasDot + "joinCompanyImportData";
    joinExistingPerson = aliasDot + "joinExistingPerson";
    joinImportMeta = aliasDot + "joinImportMeta";
  }

  /**
   * Returns the table clause, for example "BsiImportPerson AS p", so an instance can stand where
   * the FROM string is expected.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
