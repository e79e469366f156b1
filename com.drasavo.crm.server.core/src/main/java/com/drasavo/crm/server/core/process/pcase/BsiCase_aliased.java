/*
 * Builds the table and column name strings of the BsiCase entity for hand-written query text,
 * optionally qualified by a query alias. Each instance fixes one alias at construction: the table
 * string gets " AS alias" appended, and every column or join-path string gets an "alias." prefix,
 * while a null alias leaves all names bare. All fields are final and computed once in the
 * constructor, so one instance per alias can be reused across queries. toString returns the table
 * string, so the instance itself can be concatenated into a FROM clause.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiCase_aliased {
  /**
   * The alias passed to the constructor, or null for the unqualified variant.
   */
  public final String ALIAS;
  /**
   * Table clause, either "BsiCase" or "BsiCase AS alias".
   */
  public final String TABLE;

  /**
   * Each of these holds one BsiCase property name, qualified with the alias when one was given.
   */
  public final String actionKey;
  public final String anonymousSec;
  public final String anonymousUnitUid;
  public final String caseFrameKey;
  public final String caseNo;
  public final String channelUid;
  public final String city;
  public final String countryUid;
  public final String createUserKey;
  public final String currentCaseStepKey;
  public final String displayName;
  public final String emailAddress;
  public final String emotionUid;
  public final String escalationResponsibleUid;
  public final String escalationTeamRoleUid;
  public final String escalationTeamUid;
  public final String evtEnd;
  public final String evtEscalation;
  public final String evtOverdue;
  public final String evtReceipt;
  public final String evtRemind;
  public final String evtStart;
  public final String faxNo;
  public final String finishReasonUid;
  public final String firstName;
  public final String inputChannelUid;
  public final String key;
  public final String lastName;
  public final String lastSendStatusUid;
  public final String overdueResponsibleUid;
  public final String overdueTeamRoleUid;
  public final String overdueTeamUid;
  public final String partitionUid;
  public final String personKey;
  public final String phoneNo;
  public final String processUid;
  public final String salutationUid;
  public final String serviceLineKey;
  public final String statusUid;
  public final String street;
  public final String versionId;
  public final String zipCode;

  /**
   * Relation paths of BsiCase, prefixed the same way as the columns so they can be used in the
   * JOIN clauses of the same query.
   */
  public final String joinAction;
  public final String joinBusinessStatuses;
  public final String joinCaseFrame;
  public final String joinCaseLists;
  public final String joinCaseStepItems;
  public final String joinCaseSteps;
  public final String joinCreatePerson;
  public final String joinCreateUser;
  public final String joinCurrentCaseStep;
  public final String joinEmailMessages;
  public final String joinPerson;
  public final String joinServiceLine;
  public final String joinTwitterJobRunCases;

  /**
   * Unaliased variant: with a null alias every name is exactly the bare property name, e.g. caseNo
   * is "caseNo".
   */
  public BsiCase_aliased() {
    this(null);
  }

  public BsiCase_aliased(String alias) {
    // Both prefixes are empty strings when alias is null, so the concatenations below need no
    // separate branch; an empty alias string is not treated like null and gives "BsiCase AS " and
    // names starting with ".".
    String TABLE_ALIAS = (alias != null ? (" AS " + alias) : "");
    // Worked example: alias "c" gives TABLE "BsiCase AS c" and caseNo "c.caseNo".
    String COLUMN_ALIAS = (alias != null ? (alias + ".") : "");

    this.ALIAS = alias;
    // The table name and all column names here are literals rather than constants, so renaming an
    // entity property means editing the matching string below by hand.
    this.TABLE = "BsiCase" + TABLE_ALIAS;

    this.actionKey = COLUMN_ALIAS + "actionKey";
    this.anonymousSec = COLUMN_ALIAS + "anonymousSec";
    this.anonymousUnitUid = COLUMN_ALIAS + "anonymousUnitUid";
    this.caseFrameKey = COLUMN_ALIAS + "caseFrameKey";
    this.caseNo = COLUMN_ALIAS + "caseNo";
    this.channelUid = COLUMN_ALIAS + "channelUid";
    this.city = COLUMN_ALIAS + "city";
    this.countryUid = COLUMN_ALIAS + "countryUid";
    this.createUserKey = COLUMN_ALIAS + "createUserKey";
    this.currentCaseStepKey = COLUMN_ALIAS + "currentCaseStepKey";
    this.displayName = COLUMN_ALIAS + "displayName";
    this.emailAddress = COLUMN_ALIAS + "emailAddress";
    this.emotionUid = COLUMN_ALIAS + "emotionUid";
    this.escalationResponsibleUid = COLUMN_ALIAS + "escalationResponsibleUid";
    this.escalationTeamRoleUid = COLUMN_ALIAS + "escalationTeamRoleUid";
    this.escalationTeamUid = COLUMN_ALIAS + "escalationTeamUid";
    this.evtEnd = COLUMN_ALIAS + "evtEnd";
    this.evtEscalation = COLUMN_ALIAS + "evtEscalation";
    this.evtOverdue = COLUMN_ALIAS + "evtOverdue";
    this.evtReceipt = COLUMN_ALIAS + "evtReceipt";
    this.evtRemind = COLUMN_ALIAS + "evtRemind";
    this.evtStart = COLUMN_ALIAS + "evtStart";
    this.faxNo = COLUMN_ALIAS + "faxNo";
    this.finishReasonUid = COLUMN_ALIAS + "finishReasonUid";
    this.firstName = COLUMN_ALIAS + "firstName";
    this.inputChannelUid = COLUMN_ALIAS + "inputChannelUid";
    this.key = COLUMN_ALIAS + "key";
    this.lastName = COLUMN_ALIAS + "lastName";
    this.lastSendStatusUid = COLUMN_ALIAS + "lastSendStatusUid";
    this.overdueResponsibleUid = COLUMN_ALIAS + "overdueResponsibleUid";
    this.overdueTeamRoleUid = COLUMN_ALIAS + "overdueTeamRoleUid";
    this.overdueTeamUid = COLUMN_ALIAS + "overdueTeamUid";
    this.partitionUid = COLUMN_ALIAS + "partitionUid";
    this.personKey = COLUMN_ALIAS + "personKey";
    this.phoneNo = COLUMN_ALIAS + "phoneNo";
    this.processUid = COLUMN_ALIAS + "processUid";
    this.salutationUid = COLUMN_ALIAS + "salutationUid";
    this.serviceLineKey = COLUMN_ALIAS + "serviceLineKey";
    this.statusUid = COLUMN_ALIAS + "statusUid";
    this.street = COLUMN_ALIAS + "street";
    this.versionId = COLUMN_ALIAS + "versionId";
    this.zipCode = COLUMN_ALIAS + "zipCode";

    this.joinAction = COLUMN_ALIAS + "joinAction";
    this.joinBusinessStatuses = COLUMN_ALIAS + "joinBusinessStatuses";
    this.joinCaseFrame = COLUMN_ALIAS + "joinCaseFrame";
    this.joinCaseLists = COLUMN_ALIAS + "joinCaseLists";
    this.joinCaseStepItems = COLUMN_ALIAS + "joinCaseStepItems";
    this.joinCaseSteps = COLUMN_ALIAS + "joinCaseSteps";
    this.joinCreatePerson = COLUMN_ALIAS + "joinCreatePerson";
    this.joinCreateUser = COLUMN_ALIAS + "joinCreateUser";
    this.joinCurrentCaseStep = COLUMN_ALIAS + "joinCurrentCaseStep";
    this.joinEmailMessages = COLUMN_ALIAS + "joinEmailMessages";
    this.joinPerson = COLUMN_ALIAS + "joinPerson";
    this.joinServiceLine = COLUMN_ALIAS + "joinServiceLine";
    this.joinTwitterJobRunCases = COLUMN_ALIAS + "joinTwitterJobRunCases";
  }

  /**
   * Returning TABLE lets code write "FROM " + c, which yields the aliased table clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
