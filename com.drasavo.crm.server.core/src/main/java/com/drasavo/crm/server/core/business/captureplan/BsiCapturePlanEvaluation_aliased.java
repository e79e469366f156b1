/*
 * Builds names of BsiCapturePlanEvaluation for one query alias. Alias e gives TABLE
 * "BsiCapturePlanEvaluation AS e" and properties such as "e.swotUid". A null alias, as from the
 * no-argument constructor, leaves the entity name bare and the properties unprefixed. toString
 * returns TABLE, so an instance can be used directly in a from clause.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiCapturePlanEvaluation_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String businessKey;
  public final String categoryUid;
  public final String compositeKey;
  public final String ratingUid;
  public final String swotUid;
  public final String versionId;
  public final String joinBusiness;

  public BsiCapturePlanEvaluation_aliased() {
    this((String) null);
  }

  public BsiCapturePlanEvaluation_aliased(String alias) {
    String tableSuffix = alias != null ? (" AS " + alias) : "";
    String attributePrefix = alias != null ? (alias + ".") : "";

    ALIAS = alias;
    TABLE = "BsiCapturePlanEvaluation" + tableSuffix;

    businessKey = attributePrefix + "businessKey";
    categoryUid = attributePrefix + "categoryUid";
    compositeKey = attributePrefix + "compositeKey";
    ratingUid = attributePrefix + "ratingUid";
    swotUid = attributePrefix + "swotUid";
    versionId = attributePrefix + "versionId";
    joinBusiness = attributePrefix + "joinBusiness";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
