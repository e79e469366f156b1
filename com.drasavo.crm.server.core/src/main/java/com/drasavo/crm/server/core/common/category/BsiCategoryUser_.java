/*
 * Lists BsiCategoryUser's entity name and property names, including its three join paths, as
 * string constants for queries.
 */
package com.drasavo.crm.server.core.common.category;

public interface BsiCategoryUser_ {
  String TABLE = "BsiCategoryUser";
  String categoryKey = "categoryKey";
  String compositeKey = "compositeKey";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinCategory = "joinCategory";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";
}
