/*
 * Alias-aware counterpart to BsiCommunicationReactionList_. The constructor prefixes every
 * property name with the given alias and appends the alias to the table name, so the table can
 * appear more than once in one QL statement. toString returns TABLE, so an instance can stand
 * directly in a from clause.
 */
package com.drasavo.crm.server.core.communication;

public class BsiCommunicationReactionList_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String communicationKey;
  public final String compositeKey;
  public final String itemKey;
  public final String itemKey_attributeUid;
  public final String itemKey_communicationKey;
  public final String versionId;
  public final String joinCommunication;
  public final String joinItem;

  public BsiCommunicationReactionList_aliased() {
    this(null);
  }

  public BsiCommunicationReactionList_aliased(String tableAlias) {
    // For alias "r", TABLE becomes "BsiCommunicationReactionList AS r" and attributeUid becomes
    // "r.attributeUid"; a null alias leaves both unprefixed, matching the _ interface.
    String tableAs = tableAlias != null ? " AS " + tableAlias : "";
    String colPrefix = tableAlias != null ? tableAlias + "." : "";
    this.ALIAS = tableAlias;
    this.TABLE = "BsiCommunicationReactionList" + tableAs;
    this.attributeUid = colPrefix + "attributeUid";
    this.attributeValueKey = colPrefix + "attributeValueKey";
    this.communicationKey = colPrefix + "communicationKey";
    this.compositeKey = colPrefix + "compositeKey";
    this.itemKey = colPrefix + "itemKey";
    this.itemKey_attributeUid = colPrefix + "itemKey.attributeUid";
    this.itemKey_communicationKey = colPrefix + "itemKey.communicationKey";
    this.versionId = colPrefix + "versionId";
    this.joinCommunication = colPrefix + "joinCommunication";
    this.joinItem = colPrefix + "joinItem";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
