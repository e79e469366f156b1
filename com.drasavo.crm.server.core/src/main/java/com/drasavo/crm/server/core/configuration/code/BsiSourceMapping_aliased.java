/*
 * Builds SQL names for the source-mapping table under an optional alias: the constructor fixes the
 * table name with an " AS alias" suffix and each column name with an "alias." prefix, and toString
 * returns the table part. With a null alias both affixes are empty, so every field equals the
 * matching BsiSourceMapping_ constant.
 */
package com.drasavo.crm.server.core.configuration.code;

public class BsiSourceMapping_aliased {
  public final String ALIAS;

  public final String TABLE;
  public final String attributeMappingKey;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String extNo;
  public final String systemUid;
  public final String versionId;

  public BsiSourceMapping_aliased() {
    this(null);
  }

  public BsiSourceMapping_aliased(String alias) {
    // Example: alias "m" gives TABLE "BsiSourceMapping AS m" and extNo "m.extNo"; only null drops
    // both affixes.
    String settedAlias = alias == null ? "" : new StringBuilder(" AS ").append(alias).toString();
    String settedPrefix = alias == null ? "" : new StringBuilder(alias).append(".").toString();

    this.ALIAS = alias;

    this.TABLE = new StringBuilder(BsiSourceMapping_.TABLE).append(settedAlias).toString();
    this.attributeMappingKey = new StringBuilder(settedPrefix).append(BsiSourceMapping_.attributeMappingKey).toString();
    this.attributeValueKey = new StringBuilder(settedPrefix).append(BsiSourceMapping_.attributeValueKey).toString();
    this.compositeKey = new StringBuilder(settedPrefix).append(BsiSourceMapping_.compositeKey).toString();
    this.extNo = new StringBuilder(settedPrefix).append(BsiSourceMapping_.extNo).toString();
    this.systemUid = new StringBuilder(settedPrefix).append(BsiSourceMapping_.systemUid).toString();
    this.versionId = new StringBuilder(settedPrefix).append(BsiSourceMapping_.versionId).toString();
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
