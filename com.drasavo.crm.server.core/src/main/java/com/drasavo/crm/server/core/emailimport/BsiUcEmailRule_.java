/*
 * String constants naming the BsiUcEmailRule entity and its properties, including the joinUc
 * relation, for building queries; the deprecated entries mirror the deprecated columns.
 */
package com.drasavo.crm.server.core.emailimport;

public interface BsiUcEmailRule_ {

  String TABLE = "BsiUcEmailRule";
  String conditionFormData = "conditionFormData";
  @Deprecated
  String filterConditionSql = "filterConditionSql";
  @Deprecated
  String filterConditionXml = "filterConditionXml";
  String key = "key";
  String migrationMessage = "migrationMessage";
  String stopRunning = "stopRunning";
  String versionId = "versionId";
  String joinUc = "joinUc";
}
