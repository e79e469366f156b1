/*
 * Builds query text for the company entity with an optional alias: the table name gains " AS
 * alias", each property name gains the prefix "alias.", and toString yields the table text.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiUcCapturePlanCompany_aliased {
  //ALIAS
  public final String ALIAS;
  public final String TABLE;
  //PROPERTIES
  public final String categoryUid;
  public final String compositeKey;
  public final String ratingUid;
  public final String roleUid;
  public final String swotUid;
  public final String versionId;

  public BsiUcCapturePlanCompany_aliased() {
    this(null);
  }

  public BsiUcCapturePlanCompany_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiUcCapturePlanCompany AS c" and categoryUid becomes
    // "c.categoryUid"; a null alias leaves the bare names.
    String tableAlias = alias != null ? (" AS " + alias) : "";
    String propAlias = alias != null ? (alias + ".") : "";

    //ALIAS
    this.ALIAS = alias;
    this.TABLE = "BsiUcCapturePlanCompany" + tableAlias;

    // PROPERTIES
    this.categoryUid = propAlias + "categoryUid";
    this.compositeKey = propAlias + "compositeKey";
    this.ratingUid = propAlias + "ratingUid";
    this.roleUid = propAlias + "roleUid";
    this.swotUid = propAlias + "swotUid";
    this.versionId = propAlias + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
