/*
 * Alias-qualified query names for BsiCommunicationList. For alias "l", TABLE becomes
 * "BsiCommunicationList AS l" and itemKey becomes "l.itemKey".
 */
package com.drasavo.crm.server.core.communication;

public class BsiCommunicationList_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiCommunicationList_aliased() {
    // A null alias gives unqualified names and a TABLE without an AS clause.
    this(null);
  }

  public BsiCommunicationList_aliased(String alias) {

    final String aliasDecl = alias != null ? " AS " + alias : "";
    final String qual = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiCommunicationList_.TABLE + aliasDecl;

    this.attributeUid = qual + BsiCommunicationList_.attributeUid;
    this.attributeValueKey = qual + BsiCommunicationList_.attributeValueKey;
    this.compositeKey = qual + BsiCommunicationList_.compositeKey;
    this.itemKey = qual + BsiCommunicationList_.itemKey;
    this.versionId = qual + BsiCommunicationList_.versionId;
    this.joinItem = qual + BsiCommunicationList_.joinItem;
  }

  @Override
  public String toString() {
    // Returns the table declaration so the instance can be placed directly into a from clause.
    return TABLE;
  }
}
