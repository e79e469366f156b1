/*
 * Holds the entity name and property names of BsiTargetPlanCompetitor, which find uses to name the
 * columns in its QL where parts.
 */
package com.drasavo.crm.server.core.company.targetplan;

public interface BsiTargetPlanCompetitor_  {
  String TABLE = "BsiTargetPlanCompetitor";
  String companyKey = "companyKey";
  String compositeKey = "compositeKey";
  String targetPlanKey = "targetPlanKey";
  String versionId = "versionId";
  String joinCompany = "joinCompany";
  String joinTargetPlan = "joinTargetPlan";
}
