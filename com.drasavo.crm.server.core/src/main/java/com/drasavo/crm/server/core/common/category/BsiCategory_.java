/*
 * Holds BsiCategory's entity name and property names, including its four join paths, as string
 * constants for building queries.
 */
package com.drasavo.crm.server.core.common.category;

public interface BsiCategory_ {
  String TABLE = "BsiCategory";
  String evtCreate = "evtCreate";
  String key = "key";
  String name = "name";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinCategoryItems = "joinCategoryItems";
  String joinCategoryUsers = "joinCategoryUsers";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";
}
