package com.drasavo.crm.server.core.process;

/**
 * Builds property names for BsiUcProcessLanguage with an optional table alias, for use in
 * handwritten queries.
 */
public class BsiUcProcessLanguage_aliased {

  /**
   * Name-constant for the alias.
   */
  public final String ALIAS;

  /**
   * The name of the aliased table.
   */
  public final String TABLE;

  /**
   * Aliased name-constant for {@link BsiUcProcessLanguage#getCompositeKey}.
   */
  public final String compositeKey;

  /**
   * Aliased name-constant for {@link BsiUcProcessLanguage#getKeywords}.
   */
  public final String keywords;

  /**
   * Aliased name-constant for {@link BsiUcProcessLanguage#getLanguageUid}.
   */
  public final String languageUid;

  /**
   * Aliased name-constant for {@link BsiUcProcessLanguage#getProcessUid}.
   */
  public final String processUid;

  /**
   * Aliased name-constant for {@link BsiUcProcessLanguage#getVersionId}.
   */
  public final String versionId;

  /**
   * Aliased name-constant for {@link BsiUcProcessLanguage#getJoinUcProcess}.
   */
  public final String joinUcProcess;

  public BsiUcProcessLanguage_aliased() {
    this(null);
  }

  public BsiUcProcessLanguage_aliased(String alias) {
    // With alias "p", TABLE becomes "BsiUcProcessLanguage AS p" and keywords becomes "p.keywords";
    // with null, the plain names are used.
    String strAliasPrefixName = alias != null ? " AS " + alias : "";
    String strAliasPrefixDot = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiUcProcessLanguage" + strAliasPrefixName;
    compositeKey = strAliasPrefixDot + BsiUcProcessLanguage_.compositeKey;
    keywords = strAliasPrefixDot + BsiUcProcessLanguage_.keywords;
    languageUid = strAliasPrefixDot + BsiUcProcessLanguage_.languageUid;
    processUid = strAliasPrefixDot + BsiUcProcessLanguage_.processUid;
    versionId = strAliasPrefixDot + BsiUcProcessLanguage_.versionId;
    joinUcProcess = strAliasPrefixDot + BsiUcProcessLanguage_.joinUcProcess;
  }

  /**
   * Returns the aliased table text so the instance can be used directly in a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
