/*
 * Produces alias-qualified names for the BsiCaseStep table, all its attributes and its join names,
 * fixed at construction. Alias "a" gives TABLE "BsiCaseStep AS a" and key "a.key". Two instances
 * with aliases "a" and "b" therefore give distinct names such as "a.key" and "b.key" for two steps
 * in one query. The no-argument constructor passes null and yields the bare names of BsiCaseStep_.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseStep_aliased {
  /**
   * The alias exactly as passed, or null for an unaliased instance.
   */
  public final String ALIAS;
  /**
   * The table reference, including the AS clause when aliased; it is also what toString returns.
   */
  public final String TABLE;
  public final String ancestorCaseStepKey;
  public final String caseKey;
  public final String createUserKey;
  public final String endUserKey;
  public final String evtCreate;
  public final String evtEnd;
  public final String evtPlanned;
  public final String evtPlannedStart;
  public final String evtStart;
  public final String formStateXml;
  public final String key;
  public final String responsibleAdvisorUid;
  public final String responsibleTeamRoleUid;
  public final String responsibleTeamUid;
  public final String responsibleUid;
  public final String responsibleUserKey;
  public final String stepDefinitionKey;
  public final String stepUid;
  public final String versionId;
  public final String workingTimeSeconds;
  public final String joinAncestorCaseStep;
  public final String joinCase;
  public final String joinCaseStepItem;
  public final String joinCaseStepOutputs;
  public final String joinCommunications;
  public final String joinCreatePerson;
  public final String joinCreateUser;
  public final String joinEndPerson;
  public final String joinEndUser;
  public final String joinResponsiblePerson;
  public final String joinResponsibleUser;
  public final String joinStepBindingDynamics;
  public final String joinTemplateRtCaseStep;
  public final String joinUcStep;

  public BsiCaseStep_aliased() {
    this(null);
  }

  /**
   * The alias is used exactly as given, both in the table reference and in every attribute name.
   */
  public BsiCaseStep_aliased(String alias) {
    // The leading space makes TABLE read "BsiCaseStep AS a" instead of running the words together.
    String tableAlias = alias != null ? " AS " + alias : "";
    // Computed once and prepended to every attribute below, so all names share one alias.
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiCaseStep" + tableAlias;
    ancestorCaseStepKey = attributePrefix + "ancestorCaseStepKey";
    caseKey = attributePrefix + "caseKey";
    createUserKey = attributePrefix + "createUserKey";
    endUserKey = attributePrefix + "endUserKey";
    evtCreate = attributePrefix + "evtCreate";
    evtEnd = attributePrefix + "evtEnd";
    evtPlanned = attributePrefix + "evtPlanned";
    evtPlannedStart = attributePrefix + "evtPlannedStart";
    evtStart = attributePrefix + "evtStart";
    formStateXml = attributePrefix + "formStateXml";
    key = attributePrefix + "key";
    responsibleAdvisorUid = attributePrefix + "responsibleAdvisorUid";
    responsibleTeamRoleUid = attributePrefix + "responsibleTeamRoleUid";
    responsibleTeamUid = attributePrefix + "responsibleTeamUid";
    responsibleUid = attributePrefix + "responsibleUid";
    responsibleUserKey = attributePrefix + "responsibleUserKey";
    stepDefinitionKey = attributePrefix + "stepDefinitionKey";
    stepUid = attributePrefix + "stepUid";
    versionId = attributePrefix + "versionId";
    workingTimeSeconds = attributePrefix + "workingTimeSeconds";
    // Join names get the same prefix, for example "a.joinCase" for alias "a", so a path is
    // followed from the aliased entity.
    joinAncestorCaseStep = attributePrefix + "joinAncestorCaseStep";
    joinCase = attributePrefix + "joinCase";
    joinCaseStepItem = attributePrefix + "joinCaseStepItem";
    joinCaseStepOutputs = attributePrefix + "joinCaseStepOutputs";
    joinCommunications = attributePrefix + "joinCommunications";
    joinCreatePerson = attributePrefix + "joinCreatePerson";
    joinCreateUser = attributePrefix + "joinCreateUser";
    joinEndPerson = attributePrefix + "joinEndPerson";
    joinEndUser = attributePrefix + "joinEndUser";
    joinResponsiblePerson = attributePrefix + "joinResponsiblePerson";
    joinResponsibleUser = attributePrefix + "joinResponsibleUser";
    joinStepBindingDynamics = attributePrefix + "joinStepBindingDynamics";
    joinTemplateRtCaseStep = attributePrefix + "joinTemplateRtCaseStep";
    joinUcStep = attributePrefix + "joinUcStep";
  }

  /**
   * Lets an instance take the place of the table in string concatenation, as in "from " + step.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
