/*
 * Builds alias-qualified names for BsiTargetPlan queries: the constructor fixes one alias and
 * derives TABLE with an AS clause and each property name prefixed by that alias. The fields are
 * final, so a separate instance is needed for each alias.
 */
package com.drasavo.crm.server.core.company.targetplan;

public class BsiTargetPlan_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String companyKey;

  public final String displayName;

  public final String evtEnd;

  public final String evtStart;

  public final String key;

  public final String matrixUid;

  public final String textLob;

  public final String versionId;

  public final String joinCompany;

  public final String joinTargetPlanAnalysises;

  public final String joinTargetPlanCompetitors;

  public final String joinTargetPlanPersons;

  public final String joinTargetPlanRedFlags;

  public BsiTargetPlan_aliased() {
    // A null alias yields the plain names, the same strings as in BsiTargetPlan_.
    this(null);
  }

  public BsiTargetPlan_aliased(String alias) {
    // Alias "p" gives TABLE "BsiTargetPlan AS p" and companyKey "p.companyKey", while a null alias
    // leaves both prefixes empty.
    String pfx_ = (alias != null) ? new StringBuilder(" AS ").append(alias).toString() : "";
    String pfx = (alias != null) ? new StringBuilder().append(alias).append(".").toString() : "";

    this.ALIAS = alias;
    this.TABLE = new StringBuilder().append("BsiTargetPlan").append(pfx_).toString();
    this.companyKey = new StringBuilder().append(pfx).append("companyKey").toString();
    this.displayName = new StringBuilder().append(pfx).append("displayName").toString();
    this.evtEnd = new StringBuilder().append(pfx).append("evtEnd").toString();
    this.evtStart = new StringBuilder().append(pfx).append("evtStart").toString();
    this.key = new StringBuilder().append(pfx).append("key").toString();
    this.matrixUid = new StringBuilder().append(pfx).append("matrixUid").toString();
    this.textLob = new StringBuilder().append(pfx).append("textLob").toString();
    this.versionId = new StringBuilder().append(pfx).append("versionId").toString();
    this.joinCompany = new StringBuilder().append(pfx).append("joinCompany").toString();
    this.joinTargetPlanAnalysises = new StringBuilder().append(pfx).append("joinTargetPlanAnalysises").toString();
    this.joinTargetPlanCompetitors = new StringBuilder().append(pfx).append("joinTargetPlanCompetitors").toString();
    this.joinTargetPlanPersons = new StringBuilder().append(pfx).append("joinTargetPlanPersons").toString();
    this.joinTargetPlanRedFlags = new StringBuilder().append(pfx).append("joinTargetPlanRedFlags").toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
