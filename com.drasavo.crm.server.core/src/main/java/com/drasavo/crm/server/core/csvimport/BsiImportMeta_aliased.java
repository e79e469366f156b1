/*
 * Produces alias-qualified versions of the BsiImportMeta_ names for building query text. The
 * constructor takes an optional alias and derives from it a suffix for the table and a prefix for
 * every column and join. It stores the results in final fields, so an instance is fixed once
 * built. toString returns the table expression, so an instance can be concatenated directly into
 * query text.
 */
package com.drasavo.crm.server.core.csvimport;

public class BsiImportMeta_aliased {
  /**
   * Holds the alias as given, or null when the no-argument constructor was used.
   */
  public final String ALIAS;
  /**
   * Holds the table expression to place in query text; the constructor shows how it is formed.
   */
  public final String TABLE;

  /**
   * Each field holds the same-named BsiImportMeta_ constant, preceded by "alias." when an alias
   * was given. For alias m, active holds "m.active".
   */
  public final String active;
  public final String attribute0Uid;
  public final String attribute10Uid;
  public final String attribute11Uid;
  public final String attribute12Uid;
  public final String attribute13Uid;
  public final String attribute14Uid;
  public final String attribute1Uid;
  public final String attribute2Uid;
  public final String attribute3Uid;
  public final String attribute4Uid;
  public final String attribute5Uid;
  public final String attribute6Uid;
  public final String attribute7Uid;
  public final String attribute8Uid;
  public final String attribute9Uid;
  public final String columnDelimiter;
  public final String columnMapping;
  public final String csvImported;
  public final String dateFormat;
  public final String dateTimeFormat;
  public final String decimalSeparator;
  public final String defaultAdvisorUserKey;
  public final String defaultCompanyTypeUid;
  public final String defaultCountryUid;
  public final String defaultFunctionLevelUid;
  public final String defaultFunctionTypeUid;
  public final String defaultInterestUid;
  public final String defaultLanguageUid;
  public final String defaultRatingUid;
  public final String defaultSalutationUid;
  public final String displayName;
  public final String evtLoad;
  public final String fileEncoding;
  public final String fileName;
  public final String groupingSeparator;
  public final String headerLines;
  public final String key;
  public final String partitionUid;
  public final String stringQuoteCharacter;
  public final String systemUid;
  public final String typeUid;
  public final String versionId;

  /**
   * Join names are qualified the same way as columns, for example "m.joinImportDatas" for alias m.
   */
  public final String joinCompanyImports;
  public final String joinDefaultAdvisorPerson;
  public final String joinDefaultAdvisorUser;
  public final String joinImportCompanies;
  public final String joinImportDatas;
  public final String joinImportPersons;
  public final String joinPersonImports;

  /**
   * Passing null yields names identical to the BsiImportMeta_ constants and a TABLE without " AS
   * ".
   */
  public BsiImportMeta_aliased() {
    this(null);
  }

  /**
   * Only null skips qualification. An empty alias still takes both branches, giving TABLE
   * "BsiImportMeta AS " and columns such as ".active".
   */
  public BsiImportMeta_aliased(final String alias) {
    // The table gets the alias as a trailing " AS alias", while columns get it as a leading
    // "alias.". Both forms come from the same alias, so qualified columns refer to the aliased
    // table.
    final String aliasSuffix = (alias != null ? " AS " + alias : "");
    final String aliasPrefix = (alias != null ? alias + "." : "");

    ALIAS = alias;
    // The table name is only ever suffixed, never prefixed, so for alias m TABLE is "BsiImportMeta
    // AS m" and never "m.BsiImportMeta".
    TABLE = BsiImportMeta_.TABLE + aliasSuffix;

    active = aliasPrefix + BsiImportMeta_.active;
    attribute0Uid = aliasPrefix + BsiImportMeta_.attribute0Uid;
    attribute10Uid = aliasPrefix + BsiImportMeta_.attribute10Uid;
    attribute11Uid = aliasPrefix + BsiImportMeta_.attribute11Uid;
    attribute12Uid = aliasPrefix + BsiImportMeta_.attribute12Uid;
    attribute13Uid = aliasPrefix + BsiImportMeta_.attribute13Uid;
    attribute14Uid = aliasPrefix + BsiImportMeta_.attribute14Uid;
    attribute1Uid = aliasPrefix + BsiImportMeta_.attribute1Uid;
    attribute2Uid = aliasPrefix + BsiImportMeta_.attribute2Uid;
    attribute3Uid = aliasPrefix + BsiImportMeta_.attribute3Uid;
    attribute4Uid = aliasPrefix + BsiImportMeta_.attribute4Uid;
    attribute5Uid = aliasPrefix + BsiImportMeta_.attribute5Uid;
    attribute6Uid = aliasPrefix + BsiImportMeta_.attribute6Uid;
    attribute7Uid = aliasPrefix + BsiImportMeta_.attribute7Uid;
    attribute8Uid = aliasPrefix + BsiImportMeta_.attribute8Uid;
    attribute9Uid = aliasPrefix + BsiImportMeta_.attribute9Uid;
    columnDelimiter = aliasPrefix + BsiImportMeta_.columnDelimiter;
    columnMapping = aliasPrefix + BsiImportMeta_.columnMapping;
    csvImported = aliasPrefix + BsiImportMeta_.csvImported;
    dateFormat = aliasPrefix + BsiImportMeta_.dateFormat;
    dateTimeFormat = aliasPrefix + BsiImportMeta_.dateTimeFormat;
    decimalSeparator = aliasPrefix + BsiImportMeta_.decimalSeparator;
    defaultAdvisorUserKey = aliasPrefix + BsiImportMeta_.defaultAdvisorUserKey;
    defaultCompanyTypeUid = aliasPrefix + BsiImportMeta_.defaultCompanyTypeUid;
    defaultCountryUid = aliasPrefix + BsiImportMeta_.defaultCountryUid;
    defaultFunctionLevelUid = aliasPrefix + BsiImportMeta_.defaultFunctionLevelUid;
    defaultFunctionTypeUid = aliasPrefix + BsiImportMeta_.defaultFunctionTypeUid;
    defaultInterestUid = aliasPrefix + BsiImportMeta_.defaultInterestUid;
    defaultLanguageUid = aliasPrefix + BsiImportMeta_.defaultLanguageUid;
    defaultRatingUid = aliasPrefix + BsiImportMeta_.defaultRatingUid;
    defaultSalutationUid = aliasPrefix + BsiImportMeta_.defaultSalutationUid;
    displayName = aliasPrefix + BsiImportMeta_.displayName;
    evtLoad = aliasPrefix + BsiImportMeta_.evtLoad;
    fileEncoding = aliasPrefix + BsiImportMeta_.fileEncoding;
    fileName = aliasPrefix + BsiImportMeta_.fileName;
    groupingSeparator = aliasPrefix + BsiImportMeta_.groupingSeparator;
    headerLines = aliasPrefix + BsiImportMeta_.headerLines;
    key = aliasPrefix + BsiImportMeta_.key;
    partitionUid = aliasPrefix + BsiImportMeta_.partitionUid;
    stringQuoteCharacter = aliasPrefix + BsiImportMeta_.stringQuoteCharacter;
    systemUid = aliasPrefix + BsiImportMeta_.systemUid;
    typeUid = aliasPrefix + BsiImportMeta_.typeUid;
    versionId = aliasPrefix + BsiImportMeta_.versionId;

    // Joins get the same prefix as columns. With no alias, aliasPrefix is "" and each value equals
    // the constant unchanged.
    joinCompanyImports = aliasPrefix + BsiImportMeta_.joinCompanyImports;
    joinDefaultAdvisorPerson = aliasPrefix + BsiImportMeta_.joinDefaultAdvisorPerson;
    joinDefaultAdvisorUser = aliasPrefix + BsiImportMeta_.joinDefaultAdvisorUser;
    joinImportCompanies = aliasPrefix + BsiImportMeta_.joinImportCompanies;
    joinImportDatas = aliasPrefix + BsiImportMeta_.joinImportDatas;
    joinImportPersons = aliasPrefix + BsiImportMeta_.joinImportPersons;
    joinPersonImports = aliasPrefix + BsiImportMeta_.joinPersonImports;
  }

  /**
   * Returning TABLE means string concatenation with an instance emits the table expression, so
   * "FROM " + new BsiImportMeta_aliased("m") gives "FROM BsiImportMeta AS m".
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
