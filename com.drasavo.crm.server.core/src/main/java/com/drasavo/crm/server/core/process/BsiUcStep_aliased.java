/*
 * Builds alias-qualified names for the use-case step entity, with every field fixed once in the
 * constructor from the BsiUcStep_ constants. toString yields the table part with its alias clause,
 * so an instance can be dropped straight into a query string.
 */
package com.drasavo.crm.server.core.process;

public class BsiUcStep_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String hideBackButton;
  public final String hideNextButton;
  public final String key;
  public final String nextStepUid;
  public final String plannedSec;
  public final String plannedUnitUid;
  public final String responsibleAdvisorUid;
  public final String responsibleTeamRoleUid;
  public final String responsibleTeamUid;
  public final String responsibleUid;
  public final String versionId;
  public final String visibleInStepList;
  public final String joinUcStepLanguages;

  /**
   * No-alias form: ALIAS is null and every field equals its BsiUcStep_ constant unchanged.
   */
  public BsiUcStep_aliased() {
    this(null);
  }

  public BsiUcStep_aliased(String alias) {
    // Only null means no alias; an empty string still adds the clause and dot, giving "BsiUcStep
    // AS " and ".key".
    String aliasPart = alias == null ? "" : " AS " + alias;
    String prefix = alias == null ? "" : alias + ".";
    ALIAS = alias;
    TABLE = BsiUcStep_.TABLE + aliasPart;
    hideBackButton = prefix + BsiUcStep_.hideBackButton;
    hideNextButton = prefix + BsiUcStep_.hideNextButton;
    key = prefix + BsiUcStep_.key;
    nextStepUid = prefix + BsiUcStep_.nextStepUid;
    plannedSec = prefix + BsiUcStep_.plannedSec;
    plannedUnitUid = prefix + BsiUcStep_.plannedUnitUid;
    responsibleAdvisorUid = prefix + BsiUcStep_.responsibleAdvisorUid;
    responsibleTeamRoleUid = prefix + BsiUcStep_.responsibleTeamRoleUid;
    responsibleTeamUid = prefix + BsiUcStep_.responsibleTeamUid;
    responsibleUid = prefix + BsiUcStep_.responsibleUid;
    versionId = prefix + BsiUcStep_.versionId;
    visibleInStepList = prefix + BsiUcStep_.visibleInStepList;
    joinUcStepLanguages = prefix + BsiUcStep_.joinUcStepLanguages;
  }

  /**
   * With alias "s" this returns "BsiUcStep AS s", ready for a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
