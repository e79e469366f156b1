/*
 * Holds the entity name and property names of BsiGlobalTextSubstitution as string constants for
 * building queries, such as deleteFrom(TABLE).where(in(key, ...)); each value must equal the
 * property name the entity passes to getPropertyImpl.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

public interface BsiGlobalTextSubstitution_ {

  /**
   * This is the entity name, not the SQL table name BSI_GLOBAL_TEXT_SUBSTITUTION.
   */
  public static final String TABLE = "BsiGlobalTextSubstitution";

  public static final String key = "key";

  public static final String expression = "expression";

  public static final String globalKey = "globalKey";

  public static final String languageUid = "languageUid";

  public static final String preserveCapitalization = "preserveCapitalization";

  public static final String replacement = "replacement";

  public static final String sortcode = "sortcode";

  public static final String stopProcessingRule = "stopProcessingRule";

  public static final String substituteWholeWord = "substituteWholeWord";

  public static final String versionId = "versionId";

}
