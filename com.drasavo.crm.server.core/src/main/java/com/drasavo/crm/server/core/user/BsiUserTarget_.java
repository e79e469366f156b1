/*
 * Property-name constants and the table name of BsiUserTarget, used as property keys and in QL
 * queries.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserTarget_ {
  String TABLE = "BsiUserTarget";
  String compositeKey = "compositeKey";
  String dwhIndexUid = "dwhIndexUid";
  String targetValue = "targetValue";
  String ts = "ts";
  String userKey = "userKey";
  String versionId = "versionId";
  String joinPerson = "joinPerson";
}
