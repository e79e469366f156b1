/*
 * Provides the RT template entity's table and property names, optionally prefixed by an alias, for
 * writing queries against an aliased table.
 */
package com.drasavo.crm.server.core.configuration.code;

@SuppressWarnings("all")
public class BsiUcTemplateRtTemplate_aliased {

  public final String ALIAS; //alias

  public final String TABLE; //entity table (with alias)

  public final String compositeKey;
  public final String languageUid;
  public final String partitionUid;
  public final String placeholder;
  public final String refTemplateUid;
  public final String templateUid;
  public final String versionId;

  public BsiUcTemplateRtTemplate_aliased() {
    this(null);
  }

  public BsiUcTemplateRtTemplate_aliased(String alias) {
    // Alias "r" yields TABLE "BsiUcTemplateRtTemplate AS r" and placeholder "r.placeholder"; a
    // null alias leaves every name bare.
    String table_alias = alias != null ? " AS "+alias : "";
    String attr_prefix = alias != null ? alias+"." : "";
    ALIAS = alias;
    TABLE = BsiUcTemplateRtTemplate_.TABLE+table_alias;

    this.compositeKey = attr_prefix+"compositeKey";
    this.languageUid = attr_prefix+"languageUid";
    this.partitionUid = attr_prefix+"partitionUid";
    this.placeholder = attr_prefix+"placeholder";
    this.refTemplateUid = attr_prefix+"refTemplateUid";
    this.templateUid = attr_prefix+"templateUid";
    this.versionId = attr_prefix+"versionId";
  }

  /**
   * Returning TABLE lets an instance be inserted straight into query text as the from target.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
