/*
 * Name constants for BsiImportDataExisting properties; the two dotted entries address the typeId
 * and key0 parts of legalEntityKey.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportDataExisting_ {

  String TABLE = "BsiImportDataExisting";

  String compositeKey = "compositeKey";

  String importDataKey = "importDataKey";

  String legalEntityKey = "legalEntityKey";

  String legalEntityKey_key0 = "legalEntityKey.key0";

  String legalEntityKey_typeId = "legalEntityKey.typeId";

  String versionId = "versionId";

  String joinImportData = "joinImportData";
}
