/*
 * Property-name constants for the use-case step entity, following the same pattern as the
 * transition constants; BsiUcStep_aliased prefixes each of them with an optional query alias.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcStep_ {

  String TABLE = "BsiUcStep";
  String hideBackButton = "hideBackButton";
  String hideNextButton = "hideNextButton";
  String key = "key";
  String nextStepUid = "nextStepUid";
  String plannedSec = "plannedSec";
  String plannedUnitUid = "plannedUnitUid";
  String responsibleAdvisorUid = "responsibleAdvisorUid";
  String responsibleTeamRoleUid = "responsibleTeamRoleUid";
  String responsibleTeamUid = "responsibleTeamUid";
  String responsibleUid = "responsibleUid";
  String versionId = "versionId";
  String visibleInStepList = "visibleInStepList";
  String joinUcStepLanguages = "joinUcStepLanguages";
}
