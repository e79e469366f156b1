/*
 * Holds the entity name and property paths of the job entity as string constants, so query text
 * can be built without literals.
 */
package com.drasavo.crm.server.core.common.monitoring;

public interface BsiJob_ {

  public static final String TABLE = "BsiJob"; 
  public static final String active = "active"; 
  public static final String itemKey = "itemKey"; 
  /**
   * Dotted paths reach the typeId and key0 parts of the two-column item key mapped on IBsiJob.
   */
  public static final String itemKey_key0 = "itemKey.key0"; 
  public static final String itemKey_typeId = "itemKey.typeId"; 
  public static final String jobStatusUid = "jobStatusUid"; 
  public static final String jobTypeUid = "jobTypeUid"; 
  public static final String key = "key"; 
  public static final String name = "name"; 
  public static final String partitionUid = "partitionUid"; 
  public static final String seriesPatternKey = "seriesPatternKey"; 
  public static final String versionId = "versionId"; 
  /**
   * These match the join property names declared in the MetaJoins of IBsiJob.
   */
  public static final String joinJobChanges = "joinJobChanges"; 
  public static final String joinSeriesPattern = "joinSeriesPattern"; 
}
