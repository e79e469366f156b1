/*
 * Builds alias-qualified names for BsiUcTargetPlanNextStep queries: one alias per instance, fixed
 * at construction, with TABLE carrying an AS clause and each property name carrying the alias
 * prefix.
 */
package com.drasavo.crm.server.core.company.targetplan;

public class BsiUcTargetPlanNextStep_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String analysisUid;

  public final String attributeUid;

  public final String compositeKey;

  public final String roleUid;

  public final String versionId;

  public BsiUcTargetPlanNextStep_aliased() {
    this(null);
  }

  public BsiUcTargetPlanNextStep_aliased(String alias) {
    // Alias "s" gives TABLE "BsiUcTargetPlanNextStep AS s" and roleUid "s.roleUid"; a null alias
    // gives the bare names.
    String pfx_ = (alias != null) ? new StringBuilder(" AS ").append(alias).toString() : "";
    String pfx = (alias != null) ? new StringBuilder().append(alias).append(".").toString() : "";

    this.ALIAS = alias;
    this.TABLE = new StringBuilder().append("BsiUcTargetPlanNextStep").append(pfx_).toString();
    this.analysisUid = new StringBuilder().append(pfx).append("analysisUid").toString();
    this.attributeUid = new StringBuilder().append(pfx).append("attributeUid").toString();
    this.compositeKey = new StringBuilder().append(pfx).append("compositeKey").toString();
    this.roleUid = new StringBuilder().append(pfx).append("roleUid").toString();
    this.versionId = new StringBuilder().append(pfx).append("versionId").toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
