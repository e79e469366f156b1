/*
 * Alias-qualified table and property names of BsiCommunicationStatus. Each field is the alias, a
 * dot and the property name, and TABLE appends " AS alias", which toString returns for use in a
 * from clause.
 */
package com.drasavo.crm.server.core.communication;

public class BsiCommunicationStatus_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String communicationKey;
  public final String evtCreate;
  public final String key;
  public final String statusUid;
  public final String userKey;
  public final String versionId;
  public final String joinCommunication;
  public final String joinPerson;
  public final String joinUser;

  public BsiCommunicationStatus_aliased() {
    this(null);
  }

  public BsiCommunicationStatus_aliased(String tableAlias) {
    // A null alias yields the bare names, so TABLE is "BsiCommunicationStatus"; alias "s" gives
    // "BsiCommunicationStatus AS s" and key "s.key".
    String tableAs = tableAlias != null ? " AS " + tableAlias : "";
    String colPrefix = tableAlias != null ? tableAlias + "." : "";
    this.ALIAS = tableAlias;
    this.TABLE = "BsiCommunicationStatus" + tableAs;
    this.communicationKey = colPrefix + "communicationKey";
    this.evtCreate = colPrefix + "evtCreate";
    this.key = colPrefix + "key";
    this.statusUid = colPrefix + "statusUid";
    this.userKey = colPrefix + "userKey";
    this.versionId = colPrefix + "versionId";
    this.joinCommunication = colPrefix + "joinCommunication";
    this.joinPerson = colPrefix + "joinPerson";
    this.joinUser = colPrefix + "joinUser";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
