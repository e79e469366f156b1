/*
 * Alias-aware copy of the BsiCompanyFigure_ names, for query text that refers to this entity
 * through an alias.
 */
package com.drasavo.crm.server.core.company;

public class BsiCompanyFigure_aliased {
  public final String ALIAS;
  public final String TABLE;

  // ColumnNames
  public final String budget;
  public final String companyKey;
  public final String compositeKey;
  public final String currencyDate;
  public final String currencyUid;
  public final String potentialTurnover;
  public final String versionId;
  public final String yearId;

  // JoinColumnNames
  public final String joinCompany;

  public BsiCompanyFigure_aliased() {
    this(null);
  }

  /**
   * For alias "f", TABLE is "BsiCompanyFigure AS f" and yearId is "f.yearId"; a null alias leaves
   * every name unprefixed and ALIAS null.
   */
  public BsiCompanyFigure_aliased(String alias) {
    String aliasPostfix = (alias != null ? " AS " + alias : "");
    String aliasPrefix = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = "BsiCompanyFigure" + aliasPostfix;
    this.budget = aliasPrefix + "budget";
    this.companyKey = aliasPrefix + "companyKey";
    this.compositeKey = aliasPrefix + "compositeKey";
    this.currencyDate = aliasPrefix + "currencyDate";
    this.currencyUid = aliasPrefix + "currencyUid";
    this.potentialTurnover = aliasPrefix + "potentialTurnover";
    this.versionId = aliasPrefix + "versionId";
    this.yearId = aliasPrefix + "yearId";

    this.joinCompany = aliasPrefix + "joinCompany";
  }

  /**
   * Yields TABLE with its alias clause, for use in string-built FROM parts.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
