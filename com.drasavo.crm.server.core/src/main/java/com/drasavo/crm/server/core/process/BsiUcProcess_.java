/*
 * Lists the property names of the process entity as constants. They cover anonymous, escalation
 * and overdue settings, legacy identifiers, the version and two association names,
 * joinUcProcessInfos and joinUcProcessLanguages. Query text can use these constants instead of
 * literal strings, and the aliased counterpart prefixes each one with a table alias.
 */
package com.drasavo.crm.server.core.process;

public interface BsiUcProcess_ {
  String TABLE = "BsiUcProcess";
  String anonymousSec = "anonymousSec";
  String anonymousUnitUid = "anonymousUnitUid";
  String escalationAssigned = "escalationAssigned";
  String escalationResponsibleUid = "escalationResponsibleUid";
  String escalationSec = "escalationSec";
  String escalationTeamRoleUid = "escalationTeamRoleUid";
  String escalationTeamUid = "escalationTeamUid";
  String escalationUnitUid = "escalationUnitUid";
  String escalationWarningPercentage = "escalationWarningPercentage";
  String key = "key";
  String legacyIdentifier = "legacyIdentifier";
  String legacyProcessKey = "legacyProcessKey";
  String overdueAssignement = "overdueAssignement";
  String overdueResponsibleUid = "overdueResponsibleUid";
  String overdueSec = "overdueSec";
  String overdueTeamRoleUid = "overdueTeamRoleUid";
  String overdueTeamUid = "overdueTeamUid";
  String overdueUnitUid = "overdueUnitUid";
  String overdueWarningPercentage = "overdueWarningPercentage";
  String personRequired = "personRequired";
  String primaryProcessId = "primaryProcessId";
  String versionId = "versionId";
  String joinUcProcessInfos = "joinUcProcessInfos";
  String joinUcProcessLanguages = "joinUcProcessLanguages";
}
