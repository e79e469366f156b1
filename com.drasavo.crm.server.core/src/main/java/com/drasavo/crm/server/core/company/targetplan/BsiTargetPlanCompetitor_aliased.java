/*
 * Builds alias-qualified copies of the BsiTargetPlanCompetitor_ names for a single table alias, so
 * a query that names this entity under an alias can refer to its properties.
 */
package com.drasavo.crm.server.core.company.targetplan;

public class BsiTargetPlanCompetitor_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String companyKey;
  public final String compositeKey;
  public final String targetPlanKey;
  public final String versionId;
  public final String joinCompany;
  public final String joinTargetPlan;

  public BsiTargetPlanCompetitor_aliased() {
    this(null);
  }

  /**
   * With alias "c", TABLE becomes "BsiTargetPlanCompetitor AS c" and companyKey becomes
   * "c.companyKey"; with null, both prefix and suffix are empty and each field equals the plain
   * constant.
   */
  public BsiTargetPlanCompetitor_aliased(String _tableAlias) {
    final String _aliasPrefix    = _tableAlias != null ? _tableAlias + "." : "";
    final String _aliasSuffix    = _tableAlias != null ? " AS " + _tableAlias : "";

    ALIAS = _tableAlias;
    TABLE = BsiTargetPlanCompetitor_.TABLE + _aliasSuffix;
    companyKey = _aliasPrefix + BsiTargetPlanCompetitor_.companyKey;
    compositeKey = _aliasPrefix + BsiTargetPlanCompetitor_.compositeKey;
    targetPlanKey = _aliasPrefix + BsiTargetPlanCompetitor_.targetPlanKey;
    versionId = _aliasPrefix + BsiTargetPlanCompetitor_.versionId;
    joinCompany = _aliasPrefix + BsiTargetPlanCompetitor_.joinCompany;
    joinTargetPlan = _aliasPrefix + BsiTargetPlanCompetitor_.joinTargetPlan;
  }

  /**
   * Returns TABLE, so the instance can be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
