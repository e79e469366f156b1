/*
 * Holds the process entity's table and property names with an optional alias prefix, for use in
 * query text.
 */
package com.drasavo.crm.server.core.configuration.code;

@SuppressWarnings("all")
public class BsiUcTemplateProcess_aliased {

  public final String ALIAS; //alias

  public final String TABLE; //entity table (with alias)

  public final String compositeKey;
  public final String primaryProcessId;
  public final String templateUid;
  public final String versionId;

  public BsiUcTemplateProcess_aliased() {
    this(null);
  }

  public BsiUcTemplateProcess_aliased(String alias) {
    // Alias "p" yields TABLE "BsiUcTemplateProcess AS p" and templateUid "p.templateUid"; a null
    // alias leaves the plain names unchanged.
    String table_alias = alias != null ? " AS "+alias : "";
    String attr_prefix = alias != null ? alias+"." : "";
    ALIAS = alias;
    TABLE = BsiUcTemplateProcess_.TABLE+table_alias;

    this.compositeKey = attr_prefix+"compositeKey";
    this.primaryProcessId = attr_prefix+"primaryProcessId";
    this.templateUid = attr_prefix+"templateUid";
    this.versionId = attr_prefix+"versionId";
  }

  /**
   * Returning TABLE lets an instance stand directly as the from target in query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
