/*
 * Holds the query-text names of the BsiTaskList entity, its properties and its joinItem join,
 * qualified by an optional alias; toString yields TABLE for use as the FROM part.
 */
package com.drasavo.crm.server.core.task;

public class BsiTaskList_aliased {
  
  public final String ALIAS;
  public final String TABLE;
   
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  
  public final String joinItem;
  
  public BsiTaskList_aliased() {
    this(null);
  }
  
  public BsiTaskList_aliased(String alias) {
    // Alias "l" gives TABLE "BsiTaskList AS l" and itemKey "l.itemKey"; null keeps every name
    // unqualified.
    String tableSuffix = (alias != null ? " AS "+alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    
    this.ALIAS = alias;
    this.TABLE = "BsiTaskList" + tableSuffix;
   
    this.attributeUid = attributePrefix + "attributeUid";
    this.attributeValueKey = attributePrefix + "attributeValueKey";
    this.compositeKey = attributePrefix + "compositeKey";
    this.itemKey = attributePrefix + "itemKey";
    this.versionId = attributePrefix + "versionId";
    
    this.joinItem = attributePrefix + "joinItem";
    
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
