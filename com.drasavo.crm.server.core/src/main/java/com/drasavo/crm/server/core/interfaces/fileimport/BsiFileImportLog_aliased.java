/*
 * Builds the BsiFileImportLog query names once, optionally qualified with an alias, so query text
 * can use these fields instead of hand-written strings.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public class BsiFileImportLog_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String evtProcessed;

  public final String fileImportKey;

  public final String fileName;

  public final String interfacesLoadKey;

  public final String key;

  public final String versionId;

  public BsiFileImportLog_aliased() {
    this((String)null);
  }

  /**
   * With alias "l", TABLE becomes "BsiFileImportLog AS l" and fileName becomes "l.fileName". With
   * a null alias, the suffix and prefix are empty and every field equals its BsiFileImportLog_
   * constant.
   */
  public BsiFileImportLog_aliased(String alias) {
    String tableSuffix = alias!=null ? (" AS "+alias) : "";
    String attributePrefix = alias!=null ? alias+"." : "";

    ALIAS = alias;
    TABLE = BsiFileImportLog_.TABLE+tableSuffix;

    this.evtProcessed = attributePrefix+BsiFileImportLog_.evtProcessed;
    this.fileImportKey = attributePrefix+BsiFileImportLog_.fileImportKey;
    this.fileName = attributePrefix+BsiFileImportLog_.fileName;
    this.interfacesLoadKey = attributePrefix+BsiFileImportLog_.interfacesLoadKey;
    this.key = attributePrefix+BsiFileImportLog_.key;
    this.versionId = attributePrefix+BsiFileImportLog_.versionId;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
