/*
 * Property-name constants for BsiDistributorPerson, used as keys into its property store and as
 * column names in QL queries; TABLE holds the entity name.
 */
package com.drasavo.crm.server.core.communication;

public interface BsiDistributorPerson_ {

  String TABLE = "BsiDistributorPerson";

  String compositeKey = "compositeKey";

  String distributorKey = "distributorKey";

  String participant = "participant";

  String personKey = "personKey";

  String toBeInformed = "toBeInformed";

  String versionId = "versionId";

  String joinDistributor = "joinDistributor";

  String joinPerson = "joinPerson";

}
