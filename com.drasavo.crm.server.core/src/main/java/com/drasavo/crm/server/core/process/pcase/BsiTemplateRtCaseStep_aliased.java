/*
 * Builds query name strings for BsiTemplateRtCaseStep from the BsiTemplateRtCaseStep_ constants,
 * optionally qualified by an alias. A non-null alias "t" turns the table into
 * "BsiTemplateRtCaseStep AS t" and key into "t.key", while null leaves the bare names. toString
 * returns the table clause for direct concatenation into query text.
 */
package com.drasavo.crm.server.core.process.pcase;

public class BsiTemplateRtCaseStep_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String attachmentZip;
  public final String dataXml;
  public final String document;
  public final String key;
  public final String versionId;

  public final String joinCaseStep;

  public BsiTemplateRtCaseStep_aliased() {
    this(null);
  }

  public BsiTemplateRtCaseStep_aliased(String alias) {
    String TABLE_ALIAS = (alias != null ? (" AS " + alias) : "");
    String COLUMN_ALIAS = (alias != null ? (alias + ".") : "");

    this.ALIAS = alias;
    this.TABLE = BsiTemplateRtCaseStep_.TABLE + TABLE_ALIAS;

    this.attachmentZip = COLUMN_ALIAS + BsiTemplateRtCaseStep_.attachmentZip;
    this.dataXml = COLUMN_ALIAS + BsiTemplateRtCaseStep_.dataXml;
    this.document = COLUMN_ALIAS + BsiTemplateRtCaseStep_.document;
    this.key = COLUMN_ALIAS + BsiTemplateRtCaseStep_.key;
    this.versionId = COLUMN_ALIAS + BsiTemplateRtCaseStep_.versionId;

    this.joinCaseStep = COLUMN_ALIAS + BsiTemplateRtCaseStep_.joinCaseStep;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
