/*
 * Holds constants for the entity name and each mapped property name of BsiTargetPlanRedFlag,
 * including the three join names, so that queries refer to them without repeating literal strings.
 */
package com.drasavo.crm.server.core.company.targetplan;

public interface BsiTargetPlanRedFlag_ {

  /**
   * This is the entity name, not the table name BSI_TARGET_PLAN_RED_FLAG.
   */
  String TABLE = "BsiTargetPlanRedFlag";

  String analysisUid = "analysisUid";

  String attributeUid = "attributeUid";

  String displayName = "displayName";

  String evtCreate = "evtCreate";

  String evtDue = "evtDue";

  String evtEnd = "evtEnd";

  String key = "key";

  String roleUid = "roleUid";

  String targetPlanKey = "targetPlanKey";

  String textLob = "textLob";

  String userKey = "userKey";

  String versionId = "versionId";

  String joinPerson = "joinPerson";

  String joinTargetPlan = "joinTargetPlan";

  String joinUser = "joinUser";

}
