package com.drasavo.crm.server.core.process;

/**
 * <h3>BsiUcProcessLanguage_</h3> Statically typed name-constants for properties of class {@link BsiUcProcessLanguage} and of its parent classes. Table columns and foreign keys, having to refer to properties,
 * can apply these constants instead of Strings.
 */
public interface BsiUcProcessLanguage_ {

  /**
   * The name of the table of this entity.
   */
  String TABLE = "BsiUcProcessLanguage";

  /**
   * Name-constant for {@link BsiUcProcessLanguage#getCompositeKey}.
   */
  public static final String compositeKey = "compositeKey";

  /**
   * Name-constant for {@link BsiUcProcessLanguage#getKeywords}.
   */
  public static final String keywords = "keywords";

  /**
   * Name-constant for {@link BsiUcProcessLanguage#getLanguageUid}.
   */
  public static final String languageUid = "languageUid";

  /**
   * Name-constant for {@link BsiUcProcessLanguage#getProcessUid}.
   */
  public static final String processUid = "processUid";

  /**
   * Name-constant for {@link BsiUcProcessLanguage#getVersionId}.
   */
  public static final String versionId = "versionId";

  /**
   * Name-constant for {@link BsiUcProcessLanguage#getJoinUcProcess}.
   */
  public static final String joinUcProcess = "joinUcProcess";

}
