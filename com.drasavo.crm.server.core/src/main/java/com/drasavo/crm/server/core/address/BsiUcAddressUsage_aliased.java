/*
 * Supplies the table reference and column names of BsiUcAddressUsage for query strings, optionally
 * qualified by an alias; toString yields the table reference so the object can be placed directly
 * in a from clause.
 */
package com.drasavo.crm.server.core.address;

/**
 * Alias for table BsiUcAddressUsage
 * @see BsiUcAddressUsage
 */
public class BsiUcAddressUsage_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String channelUid;
  public final String compositeKey;
  public final String itemKeyDescriptor;
  public final String usageUid;
  public final String versionId;

  public BsiUcAddressUsage_aliased() {
    this((String) null);
  }

  public BsiUcAddressUsage_aliased(String alias) {
    // With alias "u", TABLE becomes "BsiUcAddressUsage AS u" and each column becomes
    // "u.channelUid" and so on; a null alias leaves both unqualified.
    String tableAlias = alias != null  ? " AS " + alias : "";
    String attributesPrefix = alias != null  ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = "BsiUcAddressUsage" + tableAlias;
    this.channelUid = attributesPrefix + "channelUid";
    this.compositeKey = attributesPrefix + "compositeKey";
    this.itemKeyDescriptor = attributesPrefix + "itemKeyDescriptor";
    this.usageUid = attributesPrefix + "usageUid";
    this.versionId = attributesPrefix + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
