/*
 * String constants naming BsiBusinessRoleView's entity and its properties, for use in annotations
 * and query text.
 */
package com.drasavo.crm.server.core.business;

public interface BsiBusinessRoleView_ {
  final static String TABLE = "BsiBusinessRoleView";

  final static String businessKey = "businessKey";
  final static String compositeKey = "compositeKey";
  /**
   * Dotted names reach single parts of the composite key, matching the typeId and key0 to key3
   * property names mapped on its columns; the legalEntityKey_ names do the same for the legal
   * entity key.
   */
  final static String compositeKey_key0 = "compositeKey.key0";
  final static String compositeKey_key1 = "compositeKey.key1";
  final static String compositeKey_key2 = "compositeKey.key2";
  final static String compositeKey_key3 = "compositeKey.key3";
  final static String compositeKey_typeId = "compositeKey.typeId";
  final static String legalEntityKey = "legalEntityKey";
  final static String legalEntityKey_key0 = "legalEntityKey.key0";
  final static String legalEntityKey_typeId = "legalEntityKey.typeId";
  final static String roleUid = "roleUid";
}
