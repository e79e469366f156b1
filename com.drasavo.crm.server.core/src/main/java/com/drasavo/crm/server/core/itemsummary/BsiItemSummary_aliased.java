/*
 * Holds the entity name and property paths of BsiItemSummary, optionally qualified by a query
 * alias, so callers can splice them into query strings. Each field is fixed at construction.
 */
package com.drasavo.crm.server.core.itemsummary;

public class BsiItemSummary_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String descriptor;
  public final String displayName;
  public final String globalKey;
  public final String itemKeyDescriptor;
  public final String key;
  public final String partitionUid;
  public final String searchFormData;
  public final String sortcode;
  public final String versionId;

  public BsiItemSummary_aliased() {
    this(null);
  }

  public BsiItemSummary_aliased(final String alias) {
    // With alias "s", TABLE becomes "BsiItemSummary AS s" and active becomes "s.active"; with
    // null, every field equals the plain BsiItemSummary_ constant.
    final String aliasPart = (alias != null) ? (" AS " + alias) : "";
    final String aliasPrefix = (alias != null) ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = BsiItemSummary_.TABLE + aliasPart;
    this.active = aliasPrefix + BsiItemSummary_.active;
    this.descriptor = aliasPrefix + BsiItemSummary_.descriptor;
    this.displayName = aliasPrefix + BsiItemSummary_.displayName;
    this.globalKey = aliasPrefix + BsiItemSummary_.globalKey;
    this.itemKeyDescriptor = aliasPrefix + BsiItemSummary_.itemKeyDescriptor;
    this.key = aliasPrefix + BsiItemSummary_.key;
    this.partitionUid = aliasPrefix + BsiItemSummary_.partitionUid;
    this.searchFormData = aliasPrefix + BsiItemSummary_.searchFormData;
    this.sortcode = aliasPrefix + BsiItemSummary_.sortcode;
    this.versionId = aliasPrefix + BsiItemSummary_.versionId;
  }

  /**
   * Returns TABLE, so the object can be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
