/*
 * Property-name constants for the BsiDistributor entity, used as property-store keys and query
 * column names; TABLE is the entity name.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiDistributor_ {

  String TABLE = "BsiDistributor";

  String displayName = "displayName";

  String key = "key";

  String userKey = "userKey";

  String versionId = "versionId";

  String joinDistributorPersons = "joinDistributorPersons";

  String joinPerson = "joinPerson";

  String joinUser = "joinUser";

}
