/*
 * Produces BsiImportDataExisting names, qualified by an optional alias. With alias "e", TABLE is
 * "BsiImportDataExisting AS e" and legalEntityKey_key0 is "e.legalEntityKey.key0"; a null alias
 * leaves every name unqualified. Because toString returns TABLE, an instance can go directly into
 * a from clause.
 */
package com.drasavo.crm.server.core.csvimport;

public class BsiImportDataExisting_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String importDataKey;
  public final String legalEntityKey;
  public final String legalEntityKey_key0;
  public final String legalEntityKey_typeId;
  public final String versionId;

  public final String joinImportData;

  /**
   * The no-argument constructor passes a null alias, giving the plain names.
   */
  public BsiImportDataExisting_aliased() {
    this(null);
  }

  public BsiImportDataExisting_aliased(String alias) {
    String tableSuffix = (alias != null) ? (" AS " + alias) : "";
    String attributePrefix = (alias != null) ? (alias + ".") : "";

    this.ALIAS = alias;
    this.TABLE = "BsiImportDataExisting" + tableSuffix;

    compositeKey = attributePrefix + "compositeKey";
    importDataKey = attributePrefix + "importDataKey";
    legalEntityKey = attributePrefix + "legalEntityKey";
    legalEntityKey_key0 = attributePrefix + "legalEntityKey.key0";
    legalEntityKey_typeId = attributePrefix + "legalEntityKey.typeId";
    versionId = attributePrefix + "versionId";

    joinImportData = attributePrefix + "joinImportData";
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
}
