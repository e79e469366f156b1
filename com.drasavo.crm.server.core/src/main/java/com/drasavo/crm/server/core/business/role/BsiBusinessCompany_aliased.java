/*
 * Produces the entity and property names prefixed with a query alias, for queries that refer to
 * this entity under an alias.
 */
package com.drasavo.crm.server.core.business.role;

public class BsiBusinessCompany_aliased {
  public BsiBusinessCompany_aliased() {
    this(null);
  }

  /**
   * With alias "bc", TABLE becomes "BsiBusinessCompany AS bc" and businessKey "bc.businessKey";
   * with null, every name equals its plain constant and ALIAS stays null.
   */
  public BsiBusinessCompany_aliased(String alias) {
    String as = alias != null ? " AS " + alias : "";
    String pre = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiBusinessCompany_.TABLE + as;
    businessKey = pre + BsiBusinessCompany_.businessKey;
    companyKey = pre + BsiBusinessCompany_.companyKey;
    compositeKey = pre + BsiBusinessCompany_.compositeKey;
    roleUid = pre + BsiBusinessCompany_.roleUid;
    versionId = pre + BsiBusinessCompany_.versionId;
    winner = pre + BsiBusinessCompany_.winner;
    joinBusiness = pre + BsiBusinessCompany_.joinBusiness;
    joinCompany = pre + BsiBusinessCompany_.joinCompany;
  }

  public final String ALIAS;
  public final String TABLE;
  public final String businessKey;
  public final String companyKey;
  public final String compositeKey;
  public final String roleUid;
  public final String versionId;
  public final String winner;
  public final String joinBusiness;
  public final String joinCompany;

  /**
   * Returning TABLE lets an instance be placed directly in a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
