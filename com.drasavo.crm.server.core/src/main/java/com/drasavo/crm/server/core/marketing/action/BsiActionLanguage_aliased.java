/*
 * Holds the per-language content entity's name and property names, each prefixed with an optional
 * alias, so several aliased references can appear in one query.
 */
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionLanguage_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String actionKey;
  public final String compositeKey;
  public final String contentDoc;
  public final String contentHtml;
  public final String defaultLanguage;
  public final String languageUid;
  public final String subject;
  public final String versionId;
  public final String joinAction;

  public BsiActionLanguage_aliased() {
    this((String) null);
  }

  public BsiActionLanguage_aliased(String alias) {
    // With alias "l", TABLE becomes "BsiActionLanguage AS l" and subject becomes "l.subject"; the
    // no-argument constructor passes null and keeps the plain names.
    final String aliasTable = (alias != null ? " AS " + alias : "");
    final String aliasColumn = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = BsiActionLanguage_.TABLE + aliasTable;

    this.actionKey = aliasColumn + BsiActionLanguage_.actionKey;
    this.compositeKey = aliasColumn + BsiActionLanguage_.compositeKey;
    this.contentDoc = aliasColumn + BsiActionLanguage_.contentDoc;
    this.contentHtml = aliasColumn + BsiActionLanguage_.contentHtml;
    this.defaultLanguage = aliasColumn + BsiActionLanguage_.defaultLanguage;
    this.languageUid = aliasColumn + BsiActionLanguage_.languageUid;
    this.subject = aliasColumn + BsiActionLanguage_.subject;
    this.versionId = aliasColumn + BsiActionLanguage_.versionId;
    this.joinAction = aliasColumn + BsiActionLanguage_.joinAction;
  }

  /**
   * Returning TABLE lets an instance stand directly in a from clause when concatenated into query
   * text.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
