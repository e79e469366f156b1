/*
 * Builds alias-qualified names for BsiTargetPlanRedFlag queries: one instance fixes an alias once
 * and exposes the entity name with an AS clause and every property name prefixed by that alias.
 * Several instances with different aliases let one query refer to the entity more than once.
 */
package com.drasavo.crm.server.core.company.targetplan;

public class BsiTargetPlanRedFlag_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String analysisUid;

  public final String attributeUid;

  public final String displayName;

  public final String evtCreate;

  public final String evtDue;

  public final String evtEnd;

  public final String key;

  public final String roleUid;

  public final String targetPlanKey;

  public final String textLob;

  public final String userKey;

  public final String versionId;

  public final String joinPerson;

  public final String joinTargetPlan;

  public final String joinUser;

  public BsiTargetPlanRedFlag_aliased() {
    // With no alias, every field equals the bare name held in BsiTargetPlanRedFlag_.
    this(null);
  }

  public BsiTargetPlanRedFlag_aliased(String alias) {
    // For alias "f", TABLE becomes "BsiTargetPlanRedFlag AS f" and key becomes "f.key"; a null
    // alias leaves both prefixes empty.
    String pfx_ = (alias != null) ? new StringBuilder(" AS ").append(alias).toString() : "";
    String pfx = (alias != null) ? new StringBuilder().append(alias).append(".").toString() : "";

    this.ALIAS = alias;
    this.TABLE = new StringBuilder().append("BsiTargetPlanRedFlag").append(pfx_).toString();
    this.analysisUid = new StringBuilder().append(pfx).append("analysisUid").toString();
    this.attributeUid = new StringBuilder().append(pfx).append("attributeUid").toString();
    this.displayName = new StringBuilder().append(pfx).append("displayName").toString();
    this.evtCreate = new StringBuilder().append(pfx).append("evtCreate").toString();
    this.evtDue = new StringBuilder().append(pfx).append("evtDue").toString();
    this.evtEnd = new StringBuilder().append(pfx).append("evtEnd").toString();
    this.key = new StringBuilder().append(pfx).append("key").toString();
    this.roleUid = new StringBuilder().append(pfx).append("roleUid").toString();
    this.targetPlanKey = new StringBuilder().append(pfx).append("targetPlanKey").toString();
    this.textLob = new StringBuilder().append(pfx).append("textLob").toString();
    this.userKey = new StringBuilder().append(pfx).append("userKey").toString();
    this.versionId = new StringBuilder().append(pfx).append("versionId").toString();
    this.joinPerson = new StringBuilder().append(pfx).append("joinPerson").toString();
    this.joinTargetPlan = new StringBuilder().append(pfx).append("joinTargetPlan").toString();
    this.joinUser = new StringBuilder().append(pfx).append("joinUser").toString();
  }

  /**
   * Returns TABLE, so the instance can be put straight into a query string, as in "from " +
   * instance.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
