/*
 * Produces the process entity's table and property names, each optionally qualified by a query
 * alias, for building query text that uses the entity under a chosen name. One instance is built
 * per alias. Its fields are final and set once in the constructor, and each property name is taken
 * from the matching constant in BsiUcProcess_ so the two stay aligned. toString yields the table
 * reference itself.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcProcess_aliased {
  public final String ALIAS, TABLE, anonymousSec, anonymousUnitUid, escalationAssigned, escalationResponsibleUid, escalationSec, escalationTeamRoleUid, escalationTeamUid, escalationUnitUid, escalationWarningPercentage, key, legacyIdentifier, legacyProcessKey, overdueAssignement, overdueResponsibleUid, overdueSec, overdueTeamRoleUid, overdueTeamUid, overdueUnitUid, overdueWarningPercentage, personRequired, primaryProcessId, versionId, joinUcProcessInfos, joinUcProcessLanguages;

  /**
   * Without an alias ALIAS stays null, TABLE is plain "BsiUcProcess" and each property matches its
   * constant unchanged.
   */
  public BsiUcProcess_aliased() {
    this((String) null);
  }

  /**
   * The alias is used in two forms: a table suffix " AS p" for TABLE and a column prefix "p." for
   * properties. So alias p gives "BsiUcProcess AS p" and "p.escalationSec".
   */
  public BsiUcProcess_aliased(String alias) {
    String tableAlias = (alias != null ? new StringBuilder(" AS ").append(alias).toString() : "");
    String columnAlias = (alias != null ? new StringBuilder(alias).append(".").toString() : "");
    // ALIAS keeps the raw argument, which may be null, so callers can reuse it in other clauses.
    ALIAS = alias;
    TABLE = new StringBuilder("BsiUcProcess").append(tableAlias).toString();
    anonymousSec = new StringBuilder((columnAlias)).append((BsiUcProcess_.anonymousSec)).toString();
    anonymousUnitUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.anonymousUnitUid)).toString();
    escalationAssigned = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationAssigned)).toString();
    escalationResponsibleUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationResponsibleUid)).toString();
    escalationSec = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationSec)).toString();
    escalationTeamRoleUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationTeamRoleUid)).toString();
    escalationTeamUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationTeamUid)).toString();
    escalationUnitUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationUnitUid)).toString();
    escalationWarningPercentage = new StringBuilder((columnAlias)).append((BsiUcProcess_.escalationWarningPercentage)).toString();
    key = new StringBuilder((columnAlias)).append((BsiUcProcess_.key)).toString();
    legacyIdentifier = new StringBuilder((columnAlias)).append((BsiUcProcess_.legacyIdentifier)).toString();
    legacyProcessKey = new StringBuilder((columnAlias)).append((BsiUcProcess_.legacyProcessKey)).toString();
    overdueAssignement = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueAssignement)).toString();
    overdueResponsibleUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueResponsibleUid)).toString();
    overdueSec = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueSec)).toString();
    overdueTeamRoleUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueTeamRoleUid)).toString();
    overdueTeamUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueTeamUid)).toString();
    overdueUnitUid = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueUnitUid)).toString();
    overdueWarningPercentage = new StringBuilder((columnAlias)).append((BsiUcProcess_.overdueWarningPercentage)).toString();
    personRequired = new StringBuilder((columnAlias)).append((BsiUcProcess_.personRequired)).toString();
    primaryProcessId = new StringBuilder((columnAlias)).append((BsiUcProcess_.primaryProcessId)).toString();
    versionId = new StringBuilder((columnAlias)).append((BsiUcProcess_.versionId)).toString();
    // Association names take the prefix too, as in "p.joinUcProcessInfos", so a join path written
    // with them stays bound to this alias.
    joinUcProcessInfos = new StringBuilder((columnAlias)).append((BsiUcProcess_.joinUcProcessInfos)).toString();
    joinUcProcessLanguages = new StringBuilder((columnAlias)).append((BsiUcProcess_.joinUcProcessLanguages)).toString();
  }

  /**
   * Returns TABLE so the instance can be concatenated directly into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
