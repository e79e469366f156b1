/*
 * Holds constants for the entity name BsiTargetPlan and its mapped property names, including joins
 * to the company and to the plan's analyses, competitors, persons and red flags, for use in query
 * strings.
 */
package com.drasavo.crm.server.core.company.targetplan;

public interface BsiTargetPlan_ {

  String TABLE = "BsiTargetPlan";

  String companyKey = "companyKey";

  String displayName = "displayName";

  String evtEnd = "evtEnd";

  String evtStart = "evtStart";

  String key = "key";

  String matrixUid = "matrixUid";

  String textLob = "textLob";

  String versionId = "versionId";

  String joinCompany = "joinCompany";

  String joinTargetPlanAnalysises = "joinTargetPlanAnalysises";

  String joinTargetPlanCompetitors = "joinTargetPlanCompetitors";

  String joinTargetPlanPersons = "joinTargetPlanPersons";

  String joinTargetPlanRedFlags = "joinTargetPlanRedFlags";

}
