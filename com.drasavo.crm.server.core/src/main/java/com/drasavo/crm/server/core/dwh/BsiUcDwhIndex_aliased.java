/*
 * Builds the table name and property names of BsiUcDwhIndex_ with an optional alias for query
 * text, in the same way as BsiDwhIndex_aliased. Example: alias "u" gives TABLE "BsiUcDwhIndex AS
 * u" and key "u.key"; a null alias leaves every name unchanged.
 */
package com.drasavo.crm.server.core.dwh;

public class BsiUcDwhIndex_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String attributeMappingKey;
  public final String futureValues;
  public final String key;
  public final String maxValue;
  public final String minValue;
  public final String pointInTime;
  public final String query;
  public final String queryType;
  public final String scoreWeight;
  public final String statusUid;
  public final String targetYearProfile;
  public final String unitUid;
  public final String valueDomainUid;
  public final String versionId;

  public BsiUcDwhIndex_aliased() {
    this(null);
  }

  public BsiUcDwhIndex_aliased(String alias) {
     // The alias follows AS on the table name and comes before a dot on each property, so table
     // and columns of one instance always use the same alias in a query.
     final String aliasTable = alias != null ? " AS "+alias : "";
     final String aliasColumn = alias != null ? alias+"." : "";

     this.ALIAS = alias;
     this.TABLE = BsiUcDwhIndex_.TABLE+aliasTable;

     this.attributeMappingKey = aliasColumn + BsiUcDwhIndex_.attributeMappingKey;
     this.futureValues = aliasColumn + BsiUcDwhIndex_.futureValues;
     this.key = aliasColumn + BsiUcDwhIndex_.key;
     this.maxValue = aliasColumn + BsiUcDwhIndex_.maxValue;
     this.minValue = aliasColumn + BsiUcDwhIndex_.minValue;
     this.pointInTime = aliasColumn + BsiUcDwhIndex_.pointInTime;
     this.query = aliasColumn + BsiUcDwhIndex_.query;
     this.queryType = aliasColumn + BsiUcDwhIndex_.queryType;
     this.scoreWeight = aliasColumn + BsiUcDwhIndex_.scoreWeight;
     this.statusUid = aliasColumn + BsiUcDwhIndex_.statusUid;
     this.targetYearProfile = aliasColumn + BsiUcDwhIndex_.targetYearProfile;
     this.unitUid = aliasColumn + BsiUcDwhIndex_.unitUid;
     this.valueDomainUid = aliasColumn + BsiUcDwhIndex_.valueDomainUid;
     this.versionId = aliasColumn + BsiUcDwhIndex_.versionId;
  }

  /**
   * Concatenating an instance into query text yields the aliased table name.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
