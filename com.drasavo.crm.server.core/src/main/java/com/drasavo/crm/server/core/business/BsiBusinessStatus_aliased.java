/*
 * Gives the same names as BsiBusinessStatus_, but as instance fields qualified by an optional
 * alias. For alias "s", key becomes "s.key" and TABLE becomes "BsiBusinessStatus AS s", while null
 * leaves every name unqualified.
 */
package com.drasavo.crm.server.core.business;

/**
 * Attribute names of {@link BsiBusinessStatus}, optionally qualified by a query alias.
 *
 * @see com.drasavo.crm.server.core.business.BsiBusinessStatus
 */
public class BsiBusinessStatus_aliased {

  public final String TABLE;
  public final String ALIAS;

  public final String businessKey;
  public final String caseKey;
  public final String evtCreate;
  public final String key;
  public final String statusUid;
  public final String userKey;
  public final String versionId;

  public final String joinBusiness;
  public final String joinCase;
  public final String joinPerson;
  public final String joinUser;

  public BsiBusinessStatus_aliased() {
    this((String)null);
  }

  public BsiBusinessStatus_aliased(String alias) {
    // The AS clause goes only on TABLE and the dotted prefix only on attribute names, so both
    // forms can be placed into one query text.
    String aliasConcat = (alias != null) ? " AS "+alias : ""; 
    String aliasPrefix = (alias != null) ? alias+"." : "";

    ALIAS = alias;
    TABLE = "BsiBusinessStatus"+aliasConcat;

    this.businessKey = aliasPrefix+"businessKey";
    this.caseKey = aliasPrefix+"caseKey";
    this.evtCreate = aliasPrefix+"evtCreate";
    this.key = aliasPrefix+"key";
    this.statusUid = aliasPrefix+"statusUid";
    this.userKey = aliasPrefix+"userKey";
    this.versionId = aliasPrefix+"versionId";

    this.joinBusiness = aliasPrefix+"joinBusiness";
    this.joinCase = aliasPrefix+"joinCase";
    this.joinPerson = aliasPrefix+"joinPerson";
    this.joinUser = aliasPrefix+"joinUser";
  }

  @Override
  public String toString() {
    // toString yields TABLE, so an instance reads as the from-clause entry.
    return TABLE;
  }
}
