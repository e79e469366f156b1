/*
 * Property name constants of BsiJobRunFile for query strings; TABLE is the entity name, and no
 * join names exist.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobRunFile_ {
  String TABLE = "BsiJobRunFile";

  String content = "content";
  String evtCreate = "evtCreate";
  String fileName = "fileName";
  String fileSize = "fileSize";
  String jobRunKey = "jobRunKey";
  String key = "key";
  String versionId = "versionId";
}
