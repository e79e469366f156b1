/*
 * Produces the names of BsiJob_ qualified by an optional alias for query text. The constructor
 * prefixes every property with the alias and a dot, and adds an AS clause to the table name.
 * toString returns that table expression, so an instance can be concatenated straight into a FROM
 * clause.
 */
package com.drasavo.crm.server.core.common.monitoring;

public class BsiJob_aliased {

  public final String TABLE;

  /**
   * Kept as given; null when built without an alias.
   */
  public final String ALIAS;

  public final String active;

  public final String itemKey;

  public final String itemKey_key0;

  public final String itemKey_typeId;

  public final String jobStatusUid;

  public final String jobTypeUid;

  public final String key;

  public final String name;

  public final String partitionUid;

  public final String seriesPatternKey;

  public final String versionId;

  public final String joinJobChanges;

  public final String joinSeriesPattern;

  public BsiJob_aliased() {
    this(null);
  }
  /**
   * With alias j, TABLE becomes BsiJob AS j, active becomes j.active and itemKey_key0 becomes
   * j.itemKey.key0; with null, every field equals the plain constant.
   */
  public BsiJob_aliased(String alias) {
    final String TABLE_ALIAS_SUFFIX =  (alias == null ? "" : " AS "+alias);
    final String COLUMN_ALIAS_PREFIX =  (alias == null ? "" : alias+".");
    this.ALIAS = alias;
    this.TABLE = BsiJob_.TABLE + TABLE_ALIAS_SUFFIX;
    this.active = COLUMN_ALIAS_PREFIX + BsiJob_.active ;
    this.itemKey = COLUMN_ALIAS_PREFIX + BsiJob_.itemKey ;
    this.itemKey_key0 = COLUMN_ALIAS_PREFIX + BsiJob_.itemKey_key0 ;
    this.itemKey_typeId = COLUMN_ALIAS_PREFIX + BsiJob_.itemKey_typeId ;
    this.jobStatusUid = COLUMN_ALIAS_PREFIX + BsiJob_.jobStatusUid ;
    this.jobTypeUid = COLUMN_ALIAS_PREFIX + BsiJob_.jobTypeUid ;
    this.key = COLUMN_ALIAS_PREFIX + BsiJob_.key ;
    this.name = COLUMN_ALIAS_PREFIX + BsiJob_.name ;
    this.partitionUid = COLUMN_ALIAS_PREFIX + BsiJob_.partitionUid ;
    this.seriesPatternKey = COLUMN_ALIAS_PREFIX + BsiJob_.seriesPatternKey ;
    this.versionId = COLUMN_ALIAS_PREFIX + BsiJob_.versionId ;
    this.joinJobChanges = COLUMN_ALIAS_PREFIX + BsiJob_.joinJobChanges ;
    this.joinSeriesPattern = COLUMN_ALIAS_PREFIX + BsiJob_.joinSeriesPattern ;
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
