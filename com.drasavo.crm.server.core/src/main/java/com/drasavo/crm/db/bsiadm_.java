package com.drasavo.crm.db;

/**
 * Builds the SQL calls of the administration database functions ({@link AdminStoredProcedure}).
 * Each argument is an SQL expression (column, bind name or literal) and is rendered as given; null
 * renders as null.
 */
public final class bsiadm_ {

  /**
   * Static render helpers only; no instances.
   */
  private bsiadm_() {
  }

  /**
   * The arguments follow the parameter order of the database function. Strings are rendered as
   * SQL, so a literal must bring its own quotes.
   */
  public static String addColumn(Object tableName, Object columnName, Object jdbcType, Object precision, Object scale, Object nullable, Object defaultValue) {
    return SqlCall.render("bsiadm_addColumn", tableName, columnName, jdbcType, precision, scale, nullable, defaultValue);
  }

  public static String addColumnIndex(Object tableName, Object indexName, Object columnName) {
    return SqlCall.render("bsiadm_addColumnIndex", tableName, indexName, columnName);
  }

  public static String dropColumn(Object tableName, Object columnName) {
    return SqlCall.render("bsiadm_dropColumn", tableName, columnName);
  }

  public static String existsColumn(Object tableName, Object columnName) {
    return SqlCall.render("bsiadm_existsColumn", tableName, columnName);
  }

  public static String getStopListWords(Object stopListName) {
    return SqlCall.render("bsiadm_getStopListWords", stopListName);
  }

  public static String isValidColumnName(Object tableName, Object columnName) {
    return SqlCall.render("bsiadm_isValidColumnName", tableName, columnName);
  }

  public static String stats(Object tableName) {
    return SqlCall.render("bsiadm_stats", tableName);
  }
}
