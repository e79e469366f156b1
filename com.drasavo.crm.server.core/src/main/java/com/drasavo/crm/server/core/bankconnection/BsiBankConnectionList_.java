/*
 * Holds the entity name and property names of the bank connection list entity as string constants
 * for building query text.
 */
package com.drasavo.crm.server.core.bankconnection;

public interface BsiBankConnectionList_ {

  static String TABLE = "BsiBankConnectionList";
  static String attributeUid = "attributeUid";
  static String attributeValueKey = "attributeValueKey";
  static String compositeKey = "compositeKey";
  static String itemKey = "itemKey";
  static String versionId = "versionId";
  static String joinItem = "joinItem";

}
