/*
 * Holds the BsiFileImport entity and property names, each prefixed with an optional alias, so
 * several aliased references to the same entity can appear in one query.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public class BsiFileImport_aliased {
  /**
   * The alias as given, or null when the no-argument constructor was used.
   */
  public final String ALIAS;

  public final String TABLE;

  public final String columnDelimiter;

  public final String directoryPath;

  public final String fileContent;

  public final String fileEncoding;

  public final String fileImportExtensionUid;

  public final String fileName;

  public final String headerLines;

  public final String key;

  public final String nameRegex;

  public final String nameSuffix;

  public final String sourceSystemUid;

  public final String textDelimiter;

  public final String versionId;

  public BsiFileImport_aliased() {
    this((String)null);
  }

  /**
   * Alias "f" gives TABLE "BsiFileImport AS f" and nameRegex "f.nameRegex". Only null skips the
   * alias: an empty string still appends " AS " and puts a leading dot on every property name.
   */
  public BsiFileImport_aliased(String alias) {
    String tableSuffix = alias!=null ? (" AS "+alias) : "";
    String attributePrefix = alias!=null ? alias+"." : "";

    ALIAS = alias;
    TABLE = BsiFileImport_.TABLE+tableSuffix;

    this.columnDelimiter = attributePrefix+BsiFileImport_.columnDelimiter;
    this.directoryPath = attributePrefix+BsiFileImport_.directoryPath;
    this.fileContent = attributePrefix+BsiFileImport_.fileContent;
    this.fileEncoding = attributePrefix+BsiFileImport_.fileEncoding;
    this.fileImportExtensionUid = attributePrefix+BsiFileImport_.fileImportExtensionUid;
    this.fileName = attributePrefix+BsiFileImport_.fileName;
    this.headerLines = attributePrefix+BsiFileImport_.headerLines;
    this.key = attributePrefix+BsiFileImport_.key;
    this.nameRegex = attributePrefix+BsiFileImport_.nameRegex;
    this.nameSuffix = attributePrefix+BsiFileImport_.nameSuffix;
    this.sourceSystemUid = attributePrefix+BsiFileImport_.sourceSystemUid;
    this.textDelimiter = attributePrefix+BsiFileImport_.textDelimiter;
    this.versionId = attributePrefix+BsiFileImport_.versionId;
  }

  /**
   * Returns TABLE, so the object can be concatenated straight into the from clause of a query.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
