/*
 * Holds the language entity's table and property names, each prefixed with an optional alias, for
 * writing query text that refers to the table under that alias.
 */
package com.drasavo.crm.server.core.configuration.code;

@SuppressWarnings("all")
public class BsiUcTemplateLanguage_aliased {

  public final String ALIAS; //alias

  public final String TABLE; //entity table (with alias)

  public final String compositeKey;
  public final String document;
  public final String documentHtml;
  public final String documentRtDescriptor;
  public final String languageUid;
  public final String partitionUid;
  public final String subject;
  public final String templateUid;
  public final String versionId;

  public BsiUcTemplateLanguage_aliased() {
    this(null);
  }

  public BsiUcTemplateLanguage_aliased(String alias) {
    // With alias "t", TABLE becomes "BsiUcTemplateLanguage AS t" and languageUid becomes
    // "t.languageUid"; with a null alias both parts are empty, which gives the bare names of
    // BsiUcTemplateLanguage_.
    String table_alias = alias != null ? " AS "+alias : "";
    String attr_prefix = alias != null ? alias+"." : "";
    ALIAS = alias;
    TABLE = BsiUcTemplateLanguage_.TABLE+table_alias;

    this.compositeKey = attr_prefix+"compositeKey";
    this.document = attr_prefix+"document";
    this.documentHtml = attr_prefix+"documentHtml";
    this.documentRtDescriptor = attr_prefix+"documentRtDescriptor";
    this.languageUid = attr_prefix+"languageUid";
    this.partitionUid = attr_prefix+"partitionUid";
    this.subject = attr_prefix+"subject";
    this.templateUid = attr_prefix+"templateUid";
    this.versionId = attr_prefix+"versionId";
  }

  /**
   * Returns the aliased table, so an instance can be concatenated straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
