/*
 * Entity name and property path names for BsiUserRead, shared by its finder annotation and its
 * find query.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserRead_ {

  String TABLE = "BsiUserRead";

  String compositeKey = "compositeKey";

  String itemKey = "itemKey";
  String itemKey_key0 = "itemKey.key0";
  String itemKey_typeId = "itemKey.typeId";

  String userKey = "userKey";

  String versionId = "versionId";

  String joinPerson = "joinPerson";

  String joinUser = "joinUser";
}
