/*
 * Property name constants of BsiJobRun for query strings, including joinJob, joinPerson and
 * joinUser for navigating the read-only relations; TABLE is the entity name.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobRun_ {
  String TABLE = "BsiJobRun";

  String evtEnd = "evtEnd";
  String evtStart = "evtStart";
  String jobKey = "jobKey";
  String jobRunTimeMillis = "jobRunTimeMillis";
  String key = "key";
  String maxLogLevelUid = "maxLogLevelUid";
  String nodeId = "nodeId";
  String typeUid = "typeUid";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinJob = "joinJob";
  String joinPerson = "joinPerson";
  String joinUser = "joinUser";
}
