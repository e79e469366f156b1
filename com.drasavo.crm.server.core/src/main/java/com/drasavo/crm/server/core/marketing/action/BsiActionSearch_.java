/*
 * Holds the entity name and property names of BsiActionSearch as string constants for query text,
 * carrying the deprecation marks of the matching entity columns.
 */
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionSearch_ {

  String TABLE = "BsiActionSearch";

  String actionKey = "actionKey";

  String conditionFormData = "conditionFormData";

  @Deprecated
  String conditionSql = "conditionSql";

  @Deprecated
  String conditionXml = "conditionXml";

  String key = "key";

  @Deprecated
  String migrationMessage = "migrationMessage";

  String versionId = "versionId";

  String joinAction = "joinAction";
}
