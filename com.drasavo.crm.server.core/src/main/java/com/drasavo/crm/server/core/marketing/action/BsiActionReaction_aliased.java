/*
 * Qualifies each BsiActionReaction_ name with one optional query alias, fixing all fields at
 * construction. The instance then supplies both the FROM-clause entity text and the matching
 * property references, so a query that uses two aliases needs two instances.
 */
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionReaction_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String actionKey;

  public final String caseAdvisorUid;

  public final String caseResponsibleUid;

  public final String caseTeamRoleUid;

  public final String caseTeamUid;

  public final String caseUserKey;

  public final String compositeKey;

  public final String costs;

  public final String followupActionKey;

  public final String linkTypeUid;

  public final String primaryProcessId;

  public final String reactionAttributeUid;

  public final String versionId;

  public final String joinAction;

  public final String joinCasePerson;

  public final String joinCaseUser;

  public final String joinFollowupAction;

  /**
   * The no-argument form gives plain names, identical to the BsiActionReaction_ constants, with
   * ALIAS null.
   */
  public BsiActionReaction_aliased() {
    this(null);
  }

  /**
   * ttnm is appended to the entity name and tn prefixes every property. For alias r, TABLE is
   * "BsiActionReaction AS r" and followupActionKey is "r.followupActionKey".
   */
  public BsiActionReaction_aliased(String alias) {
    String ttnm = alias != null ? " AS " + alias : "";
    String tn = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiActionReaction_.TABLE + ttnm;
    actionKey = tn + BsiActionReaction_.actionKey;
    caseAdvisorUid = tn + BsiActionReaction_.caseAdvisorUid;
    caseResponsibleUid = tn + BsiActionReaction_.caseResponsibleUid;
    caseTeamRoleUid = tn + BsiActionReaction_.caseTeamRoleUid;
    caseTeamUid = tn + BsiActionReaction_.caseTeamUid;
    caseUserKey = tn + BsiActionReaction_.caseUserKey;
    compositeKey = tn + BsiActionReaction_.compositeKey;
    costs = tn + BsiActionReaction_.costs;
    followupActionKey = tn + BsiActionReaction_.followupActionKey;
    linkTypeUid = tn + BsiActionReaction_.linkTypeUid;
    primaryProcessId = tn + BsiActionReaction_.primaryProcessId;
    reactionAttributeUid = tn + BsiActionReaction_.reactionAttributeUid;
    versionId = tn + BsiActionReaction_.versionId;
    joinAction = tn + BsiActionReaction_.joinAction;
    joinCasePerson = tn + BsiActionReaction_.joinCasePerson;
    joinCaseUser = tn + BsiActionReaction_.joinCaseUser;
    joinFollowupAction = tn + BsiActionReaction_.joinFollowupAction;
  }

  /**
   * Returning TABLE lets the object be concatenated into a FROM clause directly.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
