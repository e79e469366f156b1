/*
 * Property name constants of BsiJobNotification for query strings; TABLE holds the entity name,
 * not the BSI_JOB_NOTIFICATION table name.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJobNotification_ {
  String TABLE = "BsiJobNotification";

  String emailAddress = "emailAddress";
  String jobKey = "jobKey";
  String key = "key";
  String logLevelUid = "logLevelUid";
  String phoneNo = "phoneNo";
  String typeUid = "typeUid";
  String versionId = "versionId";
  String joinJob = "joinJob";
}
