/*
 * Property name constants for BsiTwitterJobRunCase, used as property keys by its accessors; TABLE
 * names the entity in query text.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

public interface BsiTwitterJobRunCase_ {
  String TABLE = "BsiTwitterJobRunCase";
  String caseKey = "caseKey";
  String compositeKey = "compositeKey";
  String jobRunKey = "jobRunKey";
  String tweetNo = "tweetNo";
  String versionId = "versionId";
  String joinCase = "joinCase";
  String joinJobRun = "joinJobRun";
}
