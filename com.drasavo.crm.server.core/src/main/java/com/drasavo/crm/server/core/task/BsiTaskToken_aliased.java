/*
 * Holds the query-text names of the BsiTaskToken entity and its properties, each prefixed by an
 * optional alias; toString returns TABLE, the FROM-clause form.
 */
package com.drasavo.crm.server.core.task;

public class BsiTaskToken_aliased {
  
  public final String ALIAS;
  public final String TABLE;
   
  public final String compositeKey;
  public final String itemKey;
  public final String tokenClean;
  public final String tokenPhonetic;
  public final String versionId;
  
  public final String joinItem;
  
  public BsiTaskToken_aliased() {
    this(null);
  }
  
  public BsiTaskToken_aliased(String alias) {
    // Alias "t" gives TABLE "BsiTaskToken AS t" and tokenClean "t.tokenClean"; a null alias leaves
    // every name bare.
    String tableSuffix = (alias != null ? " AS "+alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    
    this.ALIAS = alias;
    this.TABLE = "BsiTaskToken" + tableSuffix;
   
    this.compositeKey = attributePrefix + "compositeKey";
    this.itemKey = attributePrefix + "itemKey";
    this.tokenClean = attributePrefix + "tokenClean";
    this.tokenPhonetic = attributePrefix + "tokenPhonetic";
    this.versionId = attributePrefix + "versionId";
    
    this.joinItem = attributePrefix + "joinItem";
    
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
