/*
 * String constants naming the BsiTaskList entity (TABLE), its properties and its joinItem join,
 * matching the names that find passes to QL.
 */
package com.drasavo.crm.server.core.task;

public interface BsiTaskList_ {
  
  public static final String TABLE = "BsiTaskList";
  
  public static final String attributeUid = "attributeUid";
  public static final String attributeValueKey = "attributeValueKey";
  public static final String compositeKey = "compositeKey";
  public static final String itemKey = "itemKey";
  public static final String versionId = "versionId";
  
  public static final String joinItem = "joinItem";
  
}
