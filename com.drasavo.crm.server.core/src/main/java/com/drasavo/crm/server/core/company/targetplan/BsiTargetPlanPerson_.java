/*
 * Holds the entity name and property names of BsiTargetPlanPerson, which find uses as column names
 * in its QL where parts.
 */
package com.drasavo.crm.server.core.company.targetplan;

public interface BsiTargetPlanPerson_  {
  String TABLE = "BsiTargetPlanPerson";
  String compositeKey = "compositeKey";
  String personKey = "personKey";
  String ratingUid = "ratingUid";
  String roleUid = "roleUid";
  String targetPlanKey = "targetPlanKey";
  String versionId = "versionId";
  String joinPerson = "joinPerson";
  String joinTargetPlan = "joinTargetPlan";
}
