/*
 * Holds the entity and property names prefixed with a query alias, for queries that need this
 * entity under an alias.
 */
package com.drasavo.crm.server.core.business.role;

public class BsiBusinessPerson_aliased {
  public BsiBusinessPerson_aliased() {
    this(null);
  }

  /**
   * With alias "bp", TABLE becomes "BsiBusinessPerson AS bp" and personKey "bp.personKey"; a null
   * alias leaves every name as its plain constant.
   */
  public BsiBusinessPerson_aliased(String alias) {
    String as = alias != null ? " AS " + alias : "";
    String pre = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiBusinessPerson_.TABLE + as;
    businessKey = pre + BsiBusinessPerson_.businessKey;
    compositeKey = pre + BsiBusinessPerson_.compositeKey;
    personKey = pre + BsiBusinessPerson_.personKey;
    roleUid = pre + BsiBusinessPerson_.roleUid;
    versionId = pre + BsiBusinessPerson_.versionId;
    joinBusiness = pre + BsiBusinessPerson_.joinBusiness;
    joinPerson = pre + BsiBusinessPerson_.joinPerson;
  }

  public final String ALIAS;
  public final String TABLE;
  public final String businessKey;
  public final String compositeKey;
  public final String personKey;
  public final String roleUid;
  public final String versionId;
  public final String joinBusiness;
  public final String joinPerson;

  /**
   * Returning TABLE lets an instance be used directly as a from clause entry.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
