/*
 * Alias-qualified query names for BsiUcCapturePlanBusiness, fixed once in the constructor;
 * toString returns the table clause.
 */
package com.drasavo.crm.server.core.business.captureplan;

public class BsiUcCapturePlanBusiness_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String swotUid;
  public final String versionId;

  public BsiUcCapturePlanBusiness_aliased() {
    this(null);
  }

  public BsiUcCapturePlanBusiness_aliased(String alias) {
    // With alias "b", TABLE is "BsiUcCapturePlanBusiness AS b" and swotUid is "b.swotUid"; without
    // an alias the names are bare.
    String tableAlias = alias != null ? " AS " + alias : "";
    String aliasPrefix = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiUcCapturePlanBusiness" + tableAlias;
    this.attributeUid = aliasPrefix + "attributeUid";
    this.attributeValueKey = aliasPrefix + "attributeValueKey";
    this.compositeKey = aliasPrefix + "compositeKey";
    this.swotUid = aliasPrefix + "swotUid";
    this.versionId = aliasPrefix + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
