/*
 * Builds the entity and property names of BsiCapturePlanCategory for one query alias. With alias
 * c, TABLE becomes "BsiCapturePlanCategory AS c" and businessKey becomes "c.businessKey". With a
 * null alias, as from the no-argument constructor, TABLE is the bare entity name and the
 * properties are unprefixed. Because toString returns TABLE, an instance can be concatenated
 * straight into a from clause.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiCapturePlanCategory_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String businessKey;
  public final String categoryUid;
  public final String companyKey;
  public final String compositeKey;
  public final String ratingUid;
  public final String versionId;
  public final String joinBusiness;
  public final String joinCompany;

  public BsiCapturePlanCategory_aliased() {
    this((String) null);
  }

  public BsiCapturePlanCategory_aliased(String alias) {
    String tableSuffix = alias != null ? (" AS " + alias) : "";
    String attributePrefix = alias != null ? (alias + ".") : "";

    ALIAS = alias;
    TABLE = "BsiCapturePlanCategory" + tableSuffix;

    businessKey = attributePrefix + "businessKey";
    categoryUid = attributePrefix + "categoryUid";
    companyKey = attributePrefix + "companyKey";
    compositeKey = attributePrefix + "compositeKey";
    ratingUid = attributePrefix + "ratingUid";
    versionId = attributePrefix + "versionId";
    joinBusiness = attributePrefix + "joinBusiness";
    joinCompany = attributePrefix + "joinCompany";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
