/*
 * Lists, as string constants, the name under which queries refer to the BsiEmailMessage entity
 * (TABLE) and the names of its properties. Being compile-time constants, they can be used in
 * annotations and switch labels as well as in query strings.
 */
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailMessage_ {

  public static final String TABLE = "BsiEmailMessage";
  public static final String bodyHtml = "bodyHtml";
  public static final String bodyPlain = "bodyPlain";
  public static final String caseFrameKey = "caseFrameKey";
  public static final String caseKey = "caseKey";
  public static final String email = "email";
  public static final String evtCreate = "evtCreate";
  public static final String headerCc = "headerCc";
  public static final String headerFrom = "headerFrom";
  public static final String headerSubject = "headerSubject";
  public static final String headerTo = "headerTo";
  public static final String imapAccount = "imapAccount";
  public static final String key = "key";
  public static final String languageUid = "languageUid";
  public static final String msgSize = "msgSize";
  public static final String partitionUid = "partitionUid";
  public static final String personKey = "personKey";
  public static final String statusUid = "statusUid";
  public static final String typeUid = "typeUid";
  public static final String versionId = "versionId";

  /**
   * The join group follows the same split as BsiEmailMessageLog_, whose join constants name
   * private relation mappings rather than columns.
   */
  public static final String joinCase = "joinCase";
  public static final String joinCaseFrame = "joinCaseFrame";
  public static final String joinCommunications = "joinCommunications";
  public static final String joinEmailMessageAttachments = "joinEmailMessageAttachments";
  public static final String joinEmailMessageLogs = "joinEmailMessageLogs";
  public static final String joinPerson = "joinPerson";

}
