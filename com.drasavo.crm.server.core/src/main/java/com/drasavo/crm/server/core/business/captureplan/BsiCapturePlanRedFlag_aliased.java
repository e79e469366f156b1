/*
 * Builds the query-language names for the BsiCapturePlanRedFlag entity and each of its properties,
 * qualified by an optional alias so that two uses of the entity in one query can be told apart.
 * All strings are fixed in the constructor, and the no-argument form gives unqualified names.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiCapturePlanRedFlag_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String businessKey;
  public final String categoryUid;
  public final String companyKey;
  public final String displayName;
  public final String evtCreate;
  public final String evtEnd;
  public final String influenceUid;
  public final String key;
  public final String personKey;
  public final String ratingUid;
  public final String roleUid;
  public final String swotUid;
  public final String textLob;
  public final String versionId;
  public final String joinBusiness;
  public final String joinCompany;
  public final String joinPerson;

  public BsiCapturePlanRedFlag_aliased() {
    this(null);
  }

  public BsiCapturePlanRedFlag_aliased(String alias) {
    // Alias "r" gives TABLE "BsiCapturePlanRedFlag AS r" and key "r.key"; a null alias gives
    // "BsiCapturePlanRedFlag" and "key".
    String tableAlias = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? alias + "." : "";
    // ALIAS stays null when no alias was given.
    this.ALIAS = alias;
    this.TABLE = "BsiCapturePlanRedFlag" + tableAlias;
    this.attributeUid = aliasPrefix + "attributeUid";
    this.attributeValueKey = aliasPrefix + "attributeValueKey";
    this.businessKey = aliasPrefix + "businessKey";
    this.categoryUid = aliasPrefix + "categoryUid";
    this.companyKey = aliasPrefix + "companyKey";
    this.displayName = aliasPrefix + "displayName";
    this.evtCreate = aliasPrefix + "evtCreate";
    this.evtEnd = aliasPrefix + "evtEnd";
    this.influenceUid = aliasPrefix + "influenceUid";
    this.key = aliasPrefix + "key";
    this.personKey = aliasPrefix + "personKey";
    this.ratingUid = aliasPrefix + "ratingUid";
    this.roleUid = aliasPrefix + "roleUid";
    this.swotUid = aliasPrefix + "swotUid";
    this.textLob = aliasPrefix + "textLob";
    this.versionId = aliasPrefix + "versionId";
    this.joinBusiness = aliasPrefix + "joinBusiness";
    this.joinCompany = aliasPrefix + "joinCompany";
    this.joinPerson = aliasPrefix + "joinPerson";
  }

  /**
   * Returning the table clause lets an instance be concatenated directly into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
