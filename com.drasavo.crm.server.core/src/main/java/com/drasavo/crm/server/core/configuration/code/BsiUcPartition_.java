/*
 * Constant entity and property names of BsiUcPartition, used by find to build its query.
 */
package com.drasavo.crm.server.core.configuration.code;

/**
 * SQL fields for BsiUcPartition
 */
public interface BsiUcPartition_ {
  public static final String TABLE = "BsiUcPartition";
  public static final String active = "active";
  public static final String compositeKey = "compositeKey";
  public static final String partitionUid = "partitionUid";
  public static final String ucUid = "ucUid";
  public static final String versionId = "versionId";
}
