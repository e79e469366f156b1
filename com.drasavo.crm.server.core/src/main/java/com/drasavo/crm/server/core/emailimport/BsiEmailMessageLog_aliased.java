/*
 * Builds BsiEmailMessageLog entity and property names for query strings, optionally qualified by
 * an alias chosen once at construction.
 */
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailMessageLog_aliased{

  public final String ALIAS;
  public final String TABLE;
  public final String emailMessageKey;
  public final String emailOperationUid;
  public final String emailRuleUid;
  public final String evtCreate;
  public final String key;
  public final String manualProcessing;
  public final String textLob;
  public final String userKey;
  public final String versionId;
  public final String joinEmailMessage;
  public final String joinPerson;
  public final String joinUser;

  public BsiEmailMessageLog_aliased(){
    this(null);
  }

  public BsiEmailMessageLog_aliased(String alias){
    // With alias "l", TABLE becomes "BsiEmailMessageLog AS l" and key becomes "l.key"; with null,
    // every name stays unqualified and equals its BsiEmailMessageLog_ constant.
    String _ALIAS = (alias != null ? (" AS " + alias) : "");
    String _ATTR_PREFIX = (alias != null ? (alias + ".") : "");

    ALIAS = alias;
    TABLE = "BsiEmailMessageLog"+_ALIAS;
    emailMessageKey = _ATTR_PREFIX + "emailMessageKey";
    emailOperationUid = _ATTR_PREFIX + "emailOperationUid";
    emailRuleUid = _ATTR_PREFIX + "emailRuleUid";
    evtCreate = _ATTR_PREFIX + "evtCreate";
    key = _ATTR_PREFIX + "key";
    manualProcessing = _ATTR_PREFIX + "manualProcessing";
    textLob = _ATTR_PREFIX + "textLob";
    userKey = _ATTR_PREFIX + "userKey";
    versionId = _ATTR_PREFIX + "versionId";
    joinEmailMessage = _ATTR_PREFIX + "joinEmailMessage";
    joinPerson = _ATTR_PREFIX + "joinPerson";
    joinUser = _ATTR_PREFIX + "joinUser";
  }

  /**
   * Returns TABLE including any " AS alias" clause, so an instance can be concatenated straight
   * into a FROM clause.
   */
  public String toString(){
    return TABLE;
  }

}
