/*
 * Builds BsiEmailMessage entity and property names for query strings, optionally qualified by an
 * alias, so one query can refer to two instances of the entity under different aliases. Each field
 * is computed once in the constructor and is final, so an instance never changes after it is
 * built.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailMessage_aliased{

  public final String ALIAS;
  public final String TABLE;
  public final String bodyHtml;
  public final String bodyPlain;
  public final String caseFrameKey;
  public final String caseKey;
  public final String email;
  public final String evtCreate;
  public final String headerCc;
  public final String headerFrom;
  public final String headerSubject;
  public final String headerTo;
  public final String imapAccount;
  public final String key;
  public final String languageUid;
  public final String msgSize;
  public final String partitionUid;
  public final String personKey;
  public final String statusUid;
  public final String typeUid;
  public final String versionId;
  public final String joinCase;
  public final String joinCaseFrame;
  public final String joinCommunications;
  public final String joinEmailMessageAttachments;
  public final String joinEmailMessageLogs;
  public final String joinPerson;

  /**
   * No alias: every name equals the matching BsiEmailMessage_ constant.
   */
  public BsiEmailMessage_aliased(){
    this(null);
  }

  public BsiEmailMessage_aliased(String alias){
    // Example alias "m": TABLE is "BsiEmailMessage AS m", headerSubject is "m.headerSubject", and
    // ALIAS keeps the bare "m". The prefix is added to the join names too, giving for example
    // "m.joinPerson".
    String _ALIAS = (alias != null ? (" AS " + alias) : "");
    String _ATTR_PREFIX = (alias != null ? (alias + ".") : "");

    ALIAS = alias;
    TABLE = "BsiEmailMessage"+_ALIAS;
    bodyHtml = _ATTR_PREFIX + "bodyHtml";
    bodyPlain = _ATTR_PREFIX + "bodyPlain";
    caseFrameKey = _ATTR_PREFIX + "caseFrameKey";
    caseKey = _ATTR_PREFIX + "caseKey";
    email = _ATTR_PREFIX + "email";
    evtCreate = _ATTR_PREFIX + "evtCreate";
    headerCc = _ATTR_PREFIX + "headerCc";
    headerFrom = _ATTR_PREFIX + "headerFrom";
    headerSubject = _ATTR_PREFIX + "headerSubject";
    headerTo = _ATTR_PREFIX + "headerTo";
    imapAccount = _ATTR_PREFIX + "imapAccount";
    key = _ATTR_PREFIX + "key";
    languageUid = _ATTR_PREFIX + "languageUid";
    msgSize = _ATTR_PREFIX + "msgSize";
    partitionUid = _ATTR_PREFIX + "partitionUid";
    personKey = _ATTR_PREFIX + "personKey";
    statusUid = _ATTR_PREFIX + "statusUid";
    typeUid = _ATTR_PREFIX + "typeUid";
    versionId = _ATTR_PREFIX + "versionId";
    joinCase = _ATTR_PREFIX + "joinCase";
    joinCaseFrame = _ATTR_PREFIX + "joinCaseFrame";
    joinCommunications = _ATTR_PREFIX + "joinCommunications";
    joinEmailMessageAttachments = _ATTR_PREFIX + "joinEmailMessageAttachments";
    joinEmailMessageLogs = _ATTR_PREFIX + "joinEmailMessageLogs";
    joinPerson = _ATTR_PREFIX + "joinPerson";
  }

  /**
   * Yields the FROM-clause form including " AS alias", not the bare alias; ALIAS holds that.
   */
  public String toString(){
    return TABLE;
  }

}
