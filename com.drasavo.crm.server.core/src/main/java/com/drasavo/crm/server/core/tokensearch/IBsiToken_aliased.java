/*
 * Builds the text fragments for querying a token table under an optional alias: the table name
 * with an alias clause, and each column name prefixed with the alias. toString returns the table
 * fragment.
 */
package com.drasavo.crm.server.core.tokensearch;

public class IBsiToken_aliased{  
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String itemKey;
  public final String joinItem;
  public final String tokenClean;
  public final String tokenPhonetic;
  
  public IBsiToken_aliased(String table, String alias){
    // With table "Tok" and alias "T", TABLE becomes "Tok AS T" and tokenClean becomes
    // "T.tokenClean"; a null alias leaves the table and column names bare.
    String tableSuffix = (alias != null? " AS " + alias : "");
    String attributePrefix = (alias != null? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = table + tableSuffix;
    this.compositeKey = attributePrefix + "compositeKey";
    this.itemKey = attributePrefix + "itemKey";
    this.joinItem = attributePrefix + "joinItem";
    this.tokenClean = attributePrefix + "tokenClean";
    this.tokenPhonetic = attributePrefix + "tokenPhonetic";
  }
  
  @Override
  public String toString(){
    return TABLE;
  }
  
}
