/*
 * String constants naming the persistent properties of BsiDocument, for building queries without a
 * table alias. TABLE is the entity name, the itemKey_* constants are dotted paths into the four
 * parts of the composite item key, and the join* constants name the read-only association
 * properties. Each value must equal the property name the entity passes to getPropertyImpl.
 */
package com.drasavo.crm.server.core.document;

public interface BsiDocument_ {
  final static String TABLE = "BsiDocument";
  final static String changeUserKey = "changeUserKey";
  final static String content = "content";
  final static String createUserKey = "createUserKey";
  final static String documentTypeUid = "documentTypeUid";
  final static String evtChange = "evtChange";
  final static String evtCreate = "evtCreate";
  final static String evtOpen = "evtOpen";
  final static String fileExtension = "fileExtension";
  final static String fileSize = "fileSize";
  final static String globalKey = "globalKey";
  final static String itemKey = "itemKey";
  /**
   * Dotted paths reach the sub-properties declared by ColumnPropertyNames on getItemKey.
   */
  final static String itemKey_key0 = "itemKey.key0";
  final static String itemKey_key1 = "itemKey.key1";
  final static String itemKey_key2 = "itemKey.key2";
  final static String itemKey_typeId = "itemKey.typeId";
  final static String key = "key";
  final static String location = "location";
  final static String openUserKey = "openUserKey";
  final static String text = "text";
  final static String versionId = "versionId";
  final static String joinChangePerson = "joinChangePerson";
  final static String joinChangeUser = "joinChangeUser";
  final static String joinCreatePerson = "joinCreatePerson";
  final static String joinCreateUser = "joinCreateUser";
  final static String joinOpenPerson = "joinOpenPerson";
  final static String joinOpenUser = "joinOpenUser";
}
