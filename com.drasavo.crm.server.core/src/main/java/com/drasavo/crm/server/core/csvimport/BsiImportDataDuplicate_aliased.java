/*
 * Builds the same BsiImportDataDuplicate names as BsiImportDataDuplicate_, optionally qualified by
 * a query alias. With alias "d", TABLE becomes "BsiImportDataDuplicate AS d" and importDataKey
 * becomes "d.importDataKey". Because toString returns TABLE, an instance can be concatenated
 * straight into a from clause.
 */
package com.drasavo.crm.server.core.csvimport;

public class BsiImportDataDuplicate_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String duplicateImportDataKey;
  public final String importDataKey;
  public final String itemKeyDescriptor;
  public final String versionId;

  public final String joinDuplicateImportData;
  public final String joinImportData;

  public BsiImportDataDuplicate_aliased() {
    this(null);
  }

  public BsiImportDataDuplicate_aliased(String alias) {
    // A null alias leaves both suffix and prefix empty, so each field equals the plain property
    // name.
    String tableSuffix = (alias != null) ? (" AS " + alias) : "";
    String attributePrefix = (alias != null) ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = "BsiImportDataDuplicate" + tableSuffix;

    compositeKey = attributePrefix + "compositeKey";
    duplicateImportDataKey = attributePrefix + "duplicateImportDataKey";
    importDataKey = attributePrefix + "importDataKey";
    itemKeyDescriptor = attributePrefix + "itemKeyDescriptor";
    versionId = attributePrefix + "versionId";

    joinDuplicateImportData = attributePrefix + "joinDuplicateImportData";
    joinImportData = attributePrefix + "joinImportData";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
