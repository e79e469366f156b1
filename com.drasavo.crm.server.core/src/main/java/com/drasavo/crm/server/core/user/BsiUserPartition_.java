/*
 * Fixes BsiUserPartition entity and property names, including the join names, as unaliased
 * constants used in query text such as TABLE in find.
 */
package com.drasavo.crm.server.core.user;

public interface BsiUserPartition_ {
  public static final String TABLE = "BsiUserPartition";
  public static final String compositeKey = "compositeKey";
  public static final String partitionUid = "partitionUid";
  public static final String userKey = "userKey";
  public static final String versionId = "versionId";

  public static final String joinPerson = "joinPerson";
  public static final String joinUser = "joinUser";
}
