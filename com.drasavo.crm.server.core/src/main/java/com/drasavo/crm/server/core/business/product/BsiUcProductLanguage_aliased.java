/*
 * Builds the same entity and property names as BsiUcProductLanguage_, qualified by an optional
 * query alias, for queries that alias the entity.
 */
package com.drasavo.crm.server.core.business.product;

/**
 * Meta model definition tied to {@link com.drasavo.crm.server.core.business.product.BsiUcProductLanguage}.
 */
public class BsiUcProductLanguage_aliased {
 
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String languageUid;
  public final String productUid;
  public final String textLob;
  public final String versionId;
  public final String joinDocuments;
 
  public BsiUcProductLanguage_aliased() {
    this(null);
  }
 
  /**
   * With alias "pl", TABLE becomes "BsiUcProductLanguage AS pl" and productUid becomes
   * "pl.productUid"; with null, every name stays unqualified and equals its BsiUcProductLanguage_
   * constant.
   */
  public BsiUcProductLanguage_aliased(String alias) {
    String table = ((alias != null) ? (" AS " + alias) : "");
    String prefix = ((alias != null) ? (alias + ".") : "");
    ALIAS = alias;
    TABLE = "BsiUcProductLanguage" + table;
    compositeKey = prefix + BsiUcProductLanguage_.compositeKey;
    languageUid = prefix + BsiUcProductLanguage_.languageUid;
    productUid = prefix + BsiUcProductLanguage_.productUid;
    textLob = prefix + BsiUcProductLanguage_.textLob;
    versionId = prefix + BsiUcProductLanguage_.versionId;
    joinDocuments = prefix + BsiUcProductLanguage_.joinDocuments;
  }
 
  /**
   * @return table name, followed by the alias if one is set
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
