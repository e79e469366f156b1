/*
 * Entity name and property path names for BsiUserRole, used by its finder annotation and find
 * query.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserRole_ {

  String TABLE = "BsiUserRole";

  String compositeKey = "compositeKey";

  String partitionUid = "partitionUid";

  String roleUid = "roleUid";

  String userKey = "userKey";

  String versionId = "versionId";

  String joinPerson = "joinPerson";

  String joinUser = "joinUser";
}
