/*
 * Property and entity name constants for BsiImportDataDuplicate, each equal to its own name, for
 * building queries without inline literals.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportDataDuplicate_ {

  String TABLE = "BsiImportDataDuplicate";

  String compositeKey = "compositeKey";

  String duplicateImportDataKey = "duplicateImportDataKey";

  String importDataKey = "importDataKey";

  String itemKeyDescriptor = "itemKeyDescriptor";

  String versionId = "versionId";

  String joinDuplicateImportData = "joinDuplicateImportData";

  String joinImportData = "joinImportData";
}
