/*
 * Provides the same query names as BsiGlobalTextSubstitution_, each prefixed by an optional alias
 * so that several instances can be used in one query without name clashes. All fields are fixed in
 * the constructor, and toString yields TABLE, so an instance can be placed straight into a query
 * string.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

public class BsiGlobalTextSubstitution_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String key;

  public final String expression;

  public final String globalKey;

  public final String languageUid;

  public final String preserveCapitalization;

  public final String replacement;

  public final String sortcode;

  public final String stopProcessingRule;

  public final String substituteWholeWord;

  public final String versionId;


  public BsiGlobalTextSubstitution_aliased() {
    this(null);
  }

  /**
   * With alias "t", TABLE becomes "BsiGlobalTextSubstitution AS t" and key becomes "t.key"; with
   * null, both keep the plain names and ALIAS stays null.
   */
  public BsiGlobalTextSubstitution_aliased(String alias) {
    String tableAlias = (alias != null ? " AS " + alias : "");
    String attributeAlias = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = BsiGlobalTextSubstitution_.TABLE + tableAlias;

    this.key = attributeAlias + BsiGlobalTextSubstitution_.key;
    this.expression = attributeAlias + BsiGlobalTextSubstitution_.expression;
    this.globalKey = attributeAlias + BsiGlobalTextSubstitution_.globalKey;
    this.languageUid = attributeAlias + BsiGlobalTextSubstitution_.languageUid;
    this.preserveCapitalization = attributeAlias + BsiGlobalTextSubstitution_.preserveCapitalization;
    this.replacement = attributeAlias + BsiGlobalTextSubstitution_.replacement;
    this.sortcode = attributeAlias + BsiGlobalTextSubstitution_.sortcode;
    this.stopProcessingRule = attributeAlias + BsiGlobalTextSubstitution_.stopProcessingRule;
    this.substituteWholeWord = attributeAlias + BsiGlobalTextSubstitution_.substituteWholeWord;
    this.versionId = attributeAlias + BsiGlobalTextSubstitution_.versionId;
  }

  /**
   * Returns the aliased FROM fragment, not the alias itself.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
