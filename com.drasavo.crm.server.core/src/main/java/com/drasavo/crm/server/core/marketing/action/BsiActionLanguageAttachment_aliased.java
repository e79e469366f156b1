/*
 * Holds the attachment entity's name and property names, each prefixed with an optional alias, for
 * use in QL queries that need qualified names.
 */
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionLanguageAttachment_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String actionKey;
  public final String content;
  public final String key;
  public final String languageUid;
  public final String name;
  public final String versionId;
  public final String joinAction;

  public BsiActionLanguageAttachment_aliased() {
    this((String) null);
  }

  public BsiActionLanguageAttachment_aliased(String alias) {
    // With alias "a", TABLE becomes "BsiActionLanguageAttachment AS a" and actionKey becomes
    // "a.actionKey"; a null alias leaves the plain names.
    final String aliasTable = (alias != null ? " AS " + alias : "");
    final String aliasColumn = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = BsiActionLanguageAttachment_.TABLE + aliasTable;

    this.actionKey = aliasColumn + BsiActionLanguageAttachment_.actionKey;
    this.content = aliasColumn + BsiActionLanguageAttachment_.content;
    this.key = aliasColumn + BsiActionLanguageAttachment_.key;
    this.languageUid = aliasColumn + BsiActionLanguageAttachment_.languageUid;
    this.name = aliasColumn + BsiActionLanguageAttachment_.name;
    this.versionId = aliasColumn + BsiActionLanguageAttachment_.versionId;
    this.joinAction = aliasColumn + BsiActionLanguageAttachment_.joinAction;
  }

  /**
   * Returning TABLE lets an instance be concatenated directly into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
