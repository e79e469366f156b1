/*
 * Alias-aware copy of the relation constants: with alias "c" TABLE becomes "BsiCompanyCompany AS
 * c" and companyKey "c.companyKey", and with null every field equals its constant.
 */
package com.drasavo.crm.server.core.company.relation;

public class BsiCompanyCompany_aliased {

  /**
   * The alias as given, possibly null.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String companyKey;
  public final String compositeKey;
  public final String groupCompanyKey;
  public final String relationUid;
  public final String sharePercentage;
  public final String text;
  public final String versionId;
  public final String joinCompany;
  public final String joinCompanyCompanyLists;
  public final String joinGroupCompany;

  public BsiCompanyCompany_aliased() {
    this(null);
  }

  public BsiCompanyCompany_aliased(String alias) {
    String aliasPrefixTable = alias != null ? " AS " + alias : "";
    String aliasPrefixProperty = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = BsiCompanyCompany_.TABLE + aliasPrefixTable;
    companyKey = aliasPrefixProperty + BsiCompanyCompany_.companyKey;
    compositeKey = aliasPrefixProperty + BsiCompanyCompany_.compositeKey;
    groupCompanyKey = aliasPrefixProperty + BsiCompanyCompany_.groupCompanyKey;
    relationUid = aliasPrefixProperty + BsiCompanyCompany_.relationUid;
    sharePercentage = aliasPrefixProperty + BsiCompanyCompany_.sharePercentage;
    text = aliasPrefixProperty + BsiCompanyCompany_.text;
    versionId = aliasPrefixProperty + BsiCompanyCompany_.versionId;
    joinCompany = aliasPrefixProperty + BsiCompanyCompany_.joinCompany;
    joinCompanyCompanyLists = aliasPrefixProperty + BsiCompanyCompany_.joinCompanyCompanyLists;
    joinGroupCompany = aliasPrefixProperty + BsiCompanyCompany_.joinGroupCompany;
  }

  /**
   * Returns the table expression with its alias so an instance can be concatenated straight into
   * query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
