/*
 * Builds the table name and column names of the BsiCaseFrame entity as strings for query text,
 * each optionally qualified by an alias. The constructor derives a table suffix and a column
 * prefix once from the alias and applies them to every field, so all names of one instance share
 * the same qualification. Fields are final, so an instance never changes after construction, and
 * toString yields the table clause for direct concatenation into query strings.
 */
package com.drasavo.crm.server.core.processframe;

public class BsiCaseFrame_aliased {
  /**
   * Table clause for a FROM part: the bare entity name, or the name followed by AS and the alias.
   */
  public final String TABLE;
  /**
   * The alias exactly as given; null when the instance is unqualified.
   */
  public final String ALIAS;
  public final String channelUid;
  public final String createUserKey;
  public final String currentStepTemplateUid;
  public final String defaultProcessUid;
  public final String endUserKey;
  public final String escalationResponsibleUid;
  public final String escalationTeamRoleUid;
  public final String escalationTeamUid;
  public final String evtCreate;
  public final String evtEnd;
  public final String evtEscalation;
  public final String evtOverdue;
  public final String evtStart;
  public final String identified;
  public final String identifiedPersonKey;
  public final String inputChannelUid;
  public final String key;
  public final String languageUid;
  public final String overdueResponsibleUid;
  public final String overdueTeamRoleUid;
  public final String overdueTeamUid;
  public final String partitionUid;
  public final String processingTimeSeconds;
  public final String responsibleAdvisorUid;
  public final String responsibleTeamRoleUid;
  public final String responsibleTeamUid;
  public final String responsibleUid;
  public final String responsibleUserKey;
  public final String serviceLineKey;
  public final String statusUid;
  public final String versionId;
  /**
   * Join names get the same prefix as the plain columns; the constructor treats them no
   * differently.
   */
  public final String joinCaseFrameItems;
  public final String joinCaseFrameSteps;
  public final String joinCases;
  public final String joinCommunications;
  public final String joinCreatePerson;
  public final String joinCreateUser;
  public final String joinEmailMessages;
  public final String joinEndPerson;
  public final String joinEndUser;
  public final String joinIdentifiedPerson;
  public final String joinResponsiblePerson;
  public final String joinResponsibleUser;

  /**
   * Unaliased form: TABLE is just BsiCaseFrame and each column is its bare attribute name, e.g.
   * key.
   */
  public BsiCaseFrame_aliased() {
    this(null);
  }

  public BsiCaseFrame_aliased(String alias) {
    // With alias cf the suffix is " AS cf" and the prefix is "cf."; with null both are empty, so
    // no stray space or dot appears. An empty alias is not treated like null and yields " AS " and
    // a lone dot as prefix.
    String tableSuffix = alias != null ? (" AS " + alias) : "";
    String attributePrefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiCaseFrame" + tableSuffix;
    // Each column is the prefix plus the attribute name, e.g. cf.channelUid for alias cf.
    channelUid = attributePrefix + "channelUid";
    createUserKey = attributePrefix + "createUserKey";
    currentStepTemplateUid = attributePrefix + "currentStepTemplateUid";
    defaultProcessUid = attributePrefix + "defaultProcessUid";
    endUserKey = attributePrefix + "endUserKey";
    escalationResponsibleUid = attributePrefix + "escalationResponsibleUid";
    escalationTeamRoleUid = attributePrefix + "escalationTeamRoleUid";
    escalationTeamUid = attributePrefix + "escalationTeamUid";
    evtCreate = attributePrefix + "evtCreate";
    evtEnd = attributePrefix + "evtEnd";
    evtEscalation = attributePrefix + "evtEscalation";
    evtOverdue = attributePrefix + "evtOverdue";
    evtStart = attributePrefix + "evtStart";
    identified = attributePrefix + "identified";
    identifiedPersonKey = attributePrefix + "identifiedPersonKey";
    inputChannelUid = attributePrefix + "inputChannelUid";
    key = attributePrefix + "key";
    languageUid = attributePrefix + "languageUid";
    overdueResponsibleUid = attributePrefix + "overdueResponsibleUid";
    overdueTeamRoleUid = attributePrefix + "overdueTeamRoleUid";
    overdueTeamUid = attributePrefix + "overdueTeamUid";
    partitionUid = attributePrefix + "partitionUid";
    processingTimeSeconds = attributePrefix + "processingTimeSeconds";
    responsibleAdvisorUid = attributePrefix + "responsibleAdvisorUid";
    responsibleTeamRoleUid = attributePrefix + "responsibleTeamRoleUid";
    responsibleTeamUid = attributePrefix + "responsibleTeamUid";
    responsibleUid = attributePrefix + "responsibleUid";
    responsibleUserKey = attributePrefix + "responsibleUserKey";
    serviceLineKey = attributePrefix + "serviceLineKey";
    statusUid = attributePrefix + "statusUid";
    versionId = attributePrefix + "versionId";
    joinCaseFrameItems = attributePrefix + "joinCaseFrameItems";
    joinCaseFrameSteps = attributePrefix + "joinCaseFrameSteps";
    joinCases = attributePrefix + "joinCases";
    joinCommunications = attributePrefix + "joinCommunications";
    joinCreatePerson = attributePrefix + "joinCreatePerson";
    joinCreateUser = attributePrefix + "joinCreateUser";
    joinEmailMessages = attributePrefix + "joinEmailMessages";
    joinEndPerson = attributePrefix + "joinEndPerson";
    joinEndUser = attributePrefix + "joinEndUser";
    joinIdentifiedPerson = attributePrefix + "joinIdentifiedPerson";
    joinResponsiblePerson = attributePrefix + "joinResponsiblePerson";
    joinResponsibleUser = attributePrefix + "joinResponsibleUser";
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into query text where the table
   * clause belongs.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
