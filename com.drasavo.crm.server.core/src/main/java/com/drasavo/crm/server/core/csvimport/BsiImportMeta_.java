/*
 * Holds the unqualified names of the BsiImportMeta table, its columns and its joins as plain
 * string constants, with no alias attached. BsiImportMeta_aliased reads every one of these
 * constants and adds an alias to each, so a name added or renamed here must also be mirrored
 * there.
 */
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportMeta_ {

  /**
   * This is the only constant whose value differs from its own identifier. The aliased form
   * appends " AS alias" to it instead of prefixing it.
   */
  String TABLE = "BsiImportMeta";
  /**
   * Each column constant's value equals its identifier. The list runs in string order, which is
   * why attribute10Uid to attribute14Uid come before attribute1Uid.
   */
  String active = "active";
  String attribute0Uid = "attribute0Uid";
  String attribute10Uid = "attribute10Uid";
  String attribute11Uid = "attribute11Uid";
  String attribute12Uid = "attribute12Uid";
  String attribute13Uid = "attribute13Uid";
  String attribute14Uid = "attribute14Uid";
  String attribute1Uid = "attribute1Uid";
  String attribute2Uid = "attribute2Uid";
  String attribute3Uid = "attribute3Uid";
  String attribute4Uid = "attribute4Uid";
  String attribute5Uid = "attribute5Uid";
  String attribute6Uid = "attribute6Uid";
  String attribute7Uid = "attribute7Uid";
  String attribute8Uid = "attribute8Uid";
  String attribute9Uid = "attribute9Uid";
  String columnDelimiter = "columnDelimiter";
  String columnMapping = "columnMapping";
  String csvImported = "csvImported";
  String dateFormat = "dateFormat";
  String dateTimeFormat = "dateTimeFormat";
  String decimalSeparator = "decimalSeparator";
  String defaultAdvisorUserKey = "defaultAdvisorUserKey";
  String defaultCompanyTypeUid = "defaultCompanyTypeUid";
  String defaultCountryUid = "defaultCountryUid";
  String defaultFunctionLevelUid = "defaultFunctionLevelUid";
  String defaultFunctionTypeUid = "defaultFunctionTypeUid";
  String defaultInterestUid = "defaultInterestUid";
  String defaultLanguageUid = "defaultLanguageUid";
  String defaultRatingUid = "defaultRatingUid";
  String defaultSalutationUid = "defaultSalutationUid";
  String displayName = "displayName";
  String evtLoad = "evtLoad";
  String fileEncoding = "fileEncoding";
  String fileName = "fileName";
  String groupingSeparator = "groupingSeparator";
  String headerLines = "headerLines";
  String key = "key";
  String partitionUid = "partitionUid";
  String stringQuoteCharacter = "stringQuoteCharacter";
  String systemUid = "systemUid";
  String typeUid = "typeUid";
  String versionId = "versionId";

  /**
   * Join names follow the same rule as the columns, with each value repeating its identifier.
   */
  String joinCompanyImports = "joinCompanyImports";
  String joinDefaultAdvisorPerson = "joinDefaultAdvisorPerson";
  String joinDefaultAdvisorUser = "joinDefaultAdvisorUser";
  String joinImportCompanies = "joinImportCompanies";
  String joinImportDatas = "joinImportDatas";
  String joinImportPersons = "joinImportPersons";
  String joinPersonImports = "joinPersonImports";
}
