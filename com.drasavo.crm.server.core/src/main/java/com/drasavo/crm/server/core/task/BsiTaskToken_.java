/*
 * String constants naming the BsiTaskToken entity and its properties, including the joinItem join,
 * matching the names that find passes to QL.
 */
package com.drasavo.crm.server.core.task;

public interface BsiTaskToken_ {
  
  public static final String TABLE = "BsiTaskToken";
  
  public static final String compositeKey = "compositeKey";
  public static final String itemKey = "itemKey";
  public static final String tokenClean = "tokenClean";
  public static final String tokenPhonetic = "tokenPhonetic";
  public static final String versionId = "versionId";
  
  public static final String joinItem = "joinItem";
  
}
