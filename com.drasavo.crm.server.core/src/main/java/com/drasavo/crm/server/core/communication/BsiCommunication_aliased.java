/*
 * Produces the communication query names at run time, optionally qualified by a table alias, so
 * that one query can refer to the entity more than once under different aliases. Without an alias
 * every field equals the matching BsiCommunication_ constant. The table expression and all column
 * references come from the same alias, so they stay consistent with each other.
 */
package com.drasavo.crm.server.core.communication;

public class BsiCommunication_aliased {
  /**
   * Holds the alias as given, or null when the instance was built without one.
   */
  public final String ALIAS;
  public final String TABLE;

  /**
   * Each field below holds the property name, prefixed with the alias and a dot when an alias is
   * given.
   */
  public final String actionKey;
  public final String businessKey;
  public final String callGuid;
  public final String caseFrameKey;
  public final String caseStepKey;
  public final String channelUid;
  public final String companyKey;
  public final String displayName;
  public final String emailMessageKey;
  public final String emotionUid;
  public final String evtEnd;
  public final String evtStart;
  public final String inbound;
  public final String key;
  public final String location;
  public final String originUid;
  public final String partitionUid;
  public final String personKey;
  public final String quantity;
  public final String redFlagKey;
  public final String responsibleUserKey;
  public final String roleUid;
  public final String seriesPatternKey;
  public final String statusUid;
  public final String textLob;
  public final String versionId;
  public final String joinAction;
  public final String joinBusiness;
  public final String joinCaseFrame;
  public final String joinCaseStep;
  public final String joinCommunicationChanges;
  public final String joinCommunicationLists;
  public final String joinCommunicationPersons;
  public final String joinCommunicationReactionLists;
  public final String joinCommunicationReactions;
  public final String joinCommunicationStatuses;
  public final String joinCommunicationTokens;
  public final String joinCompany;
  public final String joinEmailMessage;
  public final String joinPerson;
  public final String joinResponsiblePerson;
  public final String joinResponsibleUser;
  public final String joinSeriesPattern;

  /**
   * Delegates with a null alias, so TABLE is plain "BsiCommunication" and the column names carry
   * no prefix.
   */
  public BsiCommunication_aliased() {
    this(null);
  }

  public BsiCommunication_aliased(String aliasName) {
    // Example: alias "c" gives " AS c", so TABLE becomes "BsiCommunication AS c"; a null alias
    // gives an empty suffix.
    final String tableAlias = aliasName != null ? " AS " + aliasName : "";
    // With alias "c" the prefix is "c.", so key becomes "c.key" and joinPerson becomes
    // "c.joinPerson".
    final String colAlias = (aliasName != null ? aliasName + "." : "");

    // Every field is final, so each must be assigned exactly once in this constructor; adding a
    // property needs both a field and an assignment here, or compilation fails.
    ALIAS = aliasName;
    TABLE = "BsiCommunication" + tableAlias;

    actionKey = colAlias + "actionKey";
    businessKey = colAlias + "businessKey";
    callGuid = colAlias + "callGuid";
    caseFrameKey = colAlias + "caseFrameKey";
    caseStepKey = colAlias + "caseStepKey";
    channelUid = colAlias + "channelUid";
    companyKey = colAlias + "companyKey";
    displayName = colAlias + "displayName";
    emailMessageKey = colAlias + "emailMessageKey";
    emotionUid = colAlias + "emotionUid";
    evtEnd = colAlias + "evtEnd";
    evtStart = colAlias + "evtStart";
    inbound = colAlias + "inbound";
    key = colAlias + "key";
    location = colAlias + "location";
    originUid = colAlias + "originUid";
    partitionUid = colAlias + "partitionUid";
    personKey = colAlias + "personKey";
    quantity = colAlias + "quantity";
    redFlagKey = colAlias + "redFlagKey";
    responsibleUserKey = colAlias + "responsibleUserKey";
    roleUid = colAlias + "roleUid";
    seriesPatternKey = colAlias + "seriesPatternKey";
    statusUid = colAlias + "statusUid";
    textLob = colAlias + "textLob";
    versionId = colAlias + "versionId";
    joinAction = colAlias + "joinAction";
    joinBusiness = colAlias + "joinBusiness";
    joinCaseFrame = colAlias + "joinCaseFrame";
    joinCaseStep = colAlias + "joinCaseStep";
    joinCommunicationChanges = colAlias + "joinCommunicationChanges";
    joinCommunicationLists = colAlias + "joinCommunicationLists";
    joinCommunicationPersons = colAlias + "joinCommunicationPersons";
    joinCommunicationReactionLists = colAlias + "joinCommunicationReactionLists";
    joinCommunicationReactions = colAlias + "joinCommunicationReactions";
    joinCommunicationStatuses = colAlias + "joinCommunicationStatuses";
    joinCommunicationTokens = colAlias + "joinCommunicationTokens";
    joinCompany = colAlias + "joinCompany";
    joinEmailMessage = colAlias + "joinEmailMessage";
    joinPerson = colAlias + "joinPerson";
    joinResponsiblePerson = colAlias + "joinResponsiblePerson";
    joinResponsibleUser = colAlias + "joinResponsibleUser";
    joinSeriesPattern = colAlias + "joinSeriesPattern";
  }

  /**
   * Returning TABLE lets the object stand for its aliased FROM expression wherever it is turned
   * into a string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
