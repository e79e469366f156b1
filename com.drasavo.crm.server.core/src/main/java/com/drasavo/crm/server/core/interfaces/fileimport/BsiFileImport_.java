/*
 * Constants naming the BsiFileImport entity and its properties for query text. Each property
 * string must equal the name BsiFileImport passes to getPropertyImpl, or queries built from it
 * will not reach the mapped property.
 */
package com.drasavo.crm.server.core.interfaces.fileimport;

public interface BsiFileImport_ {
  /**
   * This is the entity name, not the SQL table name BSI_FILE_IMPORT.
   */
  public static final String TABLE="BsiFileImport";

  public static final String columnDelimiter="columnDelimiter";

  public static final String directoryPath="directoryPath";

  public static final String fileContent="fileContent";

  public static final String fileEncoding="fileEncoding";

  public static final String fileImportExtensionUid="fileImportExtensionUid";

  public static final String fileName="fileName";

  public static final String headerLines="headerLines";

  public static final String key="key";

  public static final String nameRegex="nameRegex";

  public static final String nameSuffix="nameSuffix";

  public static final String sourceSystemUid="sourceSystemUid";

  public static final String textDelimiter="textDelimiter";

  public static final String versionId="versionId";
}
