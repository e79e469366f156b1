/*
 * Builds alias-qualified copies of the BsiGlobalText_ names for use in one query. With alias x,
 * TABLE reads BsiGlobalText AS x and each attribute reads x.key, x.text and so on. All values are
 * fixed at construction.
 */
package com.drasavo.crm.server.core.configuration.text;

public class BsiGlobalText_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String key;
  public final String globalKey;
  public final String languageUid;
  public final String text;
  public final String typeUid;
  public final String versionId;

  public final String joinUcLanguage;
  public final String joinUcType;

  /**
   * Without an alias, TABLE and every attribute equal the unqualified names from BsiGlobalText_.
   */
  public BsiGlobalText_aliased() {
    this(null);
  }

  public BsiGlobalText_aliased(String alias) {
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";

    this.ALIAS = alias;
    this.TABLE = BsiGlobalText_.TABLE + tableSuffix;

    this.key = attributePrefix + BsiGlobalText_.key;
    this.globalKey = attributePrefix + BsiGlobalText_.globalKey;
    this.languageUid = attributePrefix + BsiGlobalText_.languageUid;
    this.text = attributePrefix + BsiGlobalText_.text;
    this.typeUid = attributePrefix + BsiGlobalText_.typeUid;
    this.versionId = attributePrefix + BsiGlobalText_.versionId;

    this.joinUcLanguage = attributePrefix + BsiGlobalText_.joinUcLanguage;
    this.joinUcType = attributePrefix + BsiGlobalText_.joinUcType;
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
