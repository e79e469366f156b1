/*
 * Builds the query-language names for the BsiCapturePlanInfluence entity, optionally qualified by
 * an alias. Every string is fixed once in the constructor, and toString returns the table clause
 * so an instance can be concatenated straight into a query.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiCapturePlanInfluence_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String businessKey;
  public final String compositeKey;
  public final String influenceUid;
  public final String personKey;
  public final String ratingUid;
  public final String versionId;
  public final String joinBusiness;
  public final String joinPerson;

  public BsiCapturePlanInfluence_aliased() {
    this(null);
  }

  public BsiCapturePlanInfluence_aliased(String alias) {
    // With alias "i", TABLE becomes "BsiCapturePlanInfluence AS i" and personKey becomes
    // "i.personKey"; with a null alias both the AS clause and the prefix are empty, so the names
    // stay bare.
    String tableAlias = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiCapturePlanInfluence" + tableAlias;
    this.businessKey = aliasPrefix + "businessKey";
    this.compositeKey = aliasPrefix + "compositeKey";
    this.influenceUid = aliasPrefix + "influenceUid";
    this.personKey = aliasPrefix + "personKey";
    this.ratingUid = aliasPrefix + "ratingUid";
    this.versionId = aliasPrefix + "versionId";
    this.joinBusiness = aliasPrefix + "joinBusiness";
    this.joinPerson = aliasPrefix + "joinPerson";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
