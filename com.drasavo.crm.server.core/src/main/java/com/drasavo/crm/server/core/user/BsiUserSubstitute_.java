/*
 * Entity name and property path names for BsiUserSubstitute, including its four join paths, used
 * by its finder annotation and find query.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserSubstitute_ {

  String TABLE = "BsiUserSubstitute";

  String compositeKey = "compositeKey";

  String substituteUserKey = "substituteUserKey";

  String userKey = "userKey";

  String versionId = "versionId";

  String joinPerson = "joinPerson";

  String joinSubstitutePerson = "joinSubstitutePerson";

  String joinSubstituteUser = "joinSubstituteUser";

  String joinUser = "joinUser";
}
