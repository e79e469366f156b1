/*
 * Gives the bank connection list entity name and its property names, optionally qualified by a
 * query alias, for use in query text.
 */
package com.drasavo.crm.server.core.bankconnection;

public class BsiBankConnectionList_aliased{

  public final String TABLE;
  public final String ALIAS;
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiBankConnectionList_aliased(){
    this(null);
  }

  public BsiBankConnectionList_aliased(String alias){
    // With alias "l", TABLE becomes "BsiBankConnectionList AS l" and itemKey becomes "l.itemKey".
    // With a null alias, both stay bare.
    String aliasTableSuffix = (alias != null? (" AS " + alias) : "");
    String aliasColumnPrefix = (alias != null? (alias + ".") : "");

    this.ALIAS = alias;
    this.TABLE = "BsiBankConnectionList" + aliasTableSuffix;
    this.attributeUid = "" + aliasColumnPrefix + "attributeUid";
    this.attributeValueKey = "" + aliasColumnPrefix + "attributeValueKey";
    this.compositeKey = "" + aliasColumnPrefix + "compositeKey";
    this.itemKey = "" + aliasColumnPrefix + "itemKey";
    this.versionId = "" + aliasColumnPrefix + "versionId";
    this.joinItem = "" + aliasColumnPrefix + "joinItem";
  }

  @Override
  public String toString(){
    // Returning TABLE lets an instance be concatenated straight into a from clause.
    return TABLE;
  }
}
