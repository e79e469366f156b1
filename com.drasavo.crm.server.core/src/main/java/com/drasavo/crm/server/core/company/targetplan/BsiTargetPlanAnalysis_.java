/*
 * Holds this entity's name and property names as constants, so query text built elsewhere can
 * refer to them without repeating literals.
 */
package com.drasavo.crm.server.core.company.targetplan;

public interface BsiTargetPlanAnalysis_ {

  static final String TABLE = "BsiTargetPlanAnalysis";
  static final String analysisUid = "analysisUid";
  static final String compositeKey = "compositeKey";
  static final String targetPlanKey = "targetPlanKey";
  static final String textLob = "textLob";
  static final String versionId = "versionId";
  static final String joinTargetPlan = "joinTargetPlan";

}
