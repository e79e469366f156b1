/*
 * String constants for the BsiPersonPartition entity name and property names, matching the
 * literals in BsiPersonPartition.find.
 */
package com.drasavo.crm.server.core.person;

public interface BsiPersonPartition_ {
  public static final String TABLE = "BsiPersonPartition";

  public static final String compositeKey = "compositeKey";
  public static final String partitionUid = "partitionUid";
  public static final String personKey = "personKey";
  public static final String versionId = "versionId";
  public static final String joinPerson = "joinPerson";
}
