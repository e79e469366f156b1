/*
 * Holds this entity's name and property names as strings, optionally qualified by a query alias,
 * for building query text; toString yields the table expression.
 */
package com.drasavo.crm.server.core.company.targetplan;

public class BsiTargetPlanAnalysis_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String analysisUid;
  public final String compositeKey;
  public final String targetPlanKey;
  public final String textLob;
  public final String versionId;
  public final String joinTargetPlan;

  public BsiTargetPlanAnalysis_aliased() {
    this(null);
  }

  /**
   * With alias "a", TABLE becomes "BsiTargetPlanAnalysis AS a" and analysisUid becomes
   * "a.analysisUid"; with null, every field is the bare name and ALIAS stays null.
   */
  public BsiTargetPlanAnalysis_aliased(String alias) {
    String as, dot;

    as = alias != null ? " AS " + alias : "";
    dot = alias != null ? alias + "." : "";

    ALIAS = alias;
    TABLE = "BsiTargetPlanAnalysis" + as;
    analysisUid = dot + "analysisUid";
    compositeKey = dot + "compositeKey";
    targetPlanKey = dot + "targetPlanKey";
    textLob = dot + "textLob";
    versionId = dot + "versionId";
    joinTargetPlan = dot + "joinTargetPlan";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
