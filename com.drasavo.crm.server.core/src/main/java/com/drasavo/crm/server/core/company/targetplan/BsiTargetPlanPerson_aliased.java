/*
 * Builds alias-qualified copies of the BsiTargetPlanPerson_ names for a single table alias, so
 * queries that name this entity under an alias can refer to each property.
 */
package com.drasavo.crm.server.core.company.targetplan;

public class BsiTargetPlanPerson_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String personKey;
  public final String ratingUid;
  public final String roleUid;
  public final String targetPlanKey;
  public final String versionId;
  public final String joinPerson;
  public final String joinTargetPlan;

  public BsiTargetPlanPerson_aliased() {
    this(null);
  }

  /**
   * With alias "p", TABLE becomes "BsiTargetPlanPerson AS p" and roleUid becomes "p.roleUid"; a
   * null alias leaves every name unqualified, matching the interface constants.
   */
  public BsiTargetPlanPerson_aliased(String _tableAlias) {
    final String _aliasPrefix    = _tableAlias != null ? _tableAlias + "." : "";
    final String _aliasSuffix    = _tableAlias != null ? " AS " + _tableAlias : "";

    ALIAS = _tableAlias;
    TABLE = BsiTargetPlanPerson_.TABLE + _aliasSuffix;
    compositeKey = _aliasPrefix + BsiTargetPlanPerson_.compositeKey;
    personKey = _aliasPrefix + BsiTargetPlanPerson_.personKey;
    ratingUid = _aliasPrefix + BsiTargetPlanPerson_.ratingUid;
    roleUid = _aliasPrefix + BsiTargetPlanPerson_.roleUid;
    targetPlanKey = _aliasPrefix + BsiTargetPlanPerson_.targetPlanKey;
    versionId = _aliasPrefix + BsiTargetPlanPerson_.versionId;
    joinPerson = _aliasPrefix + BsiTargetPlanPerson_.joinPerson;
    joinTargetPlan = _aliasPrefix + BsiTargetPlanPerson_.joinTargetPlan;
  }

  /**
   * Returns TABLE, so the instance can be placed directly into a from clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
