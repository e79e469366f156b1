package com.drasavo.crm.db;

import com.drasavo.crm.db.core.UDFCore;
import com.drasavo.crm.db.export.StoredProcedure;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The administration database functions (bsiadm_*), called in SQL through {@link bsiadm_}: schema
 * changes for dynamic columns, statistics and full text stop words. Each function gets the
 * connection of the calling session as first parameter. Table, column and index names must be plain
 * SQL identifiers, else an {@link IllegalArgumentException} is thrown.
 */
public final class AdminStoredProcedure {
  /**
   * reserved words that are no valid column names on any supported database
   */
  private static final Set<String> RESERVED_WORDS = new HashSet<String>(Arrays.asList(
      "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "BETWEEN", "BY", "CASE", "CHECK", "COLUMN", "CONSTRAINT", "CREATE", "CROSS", "CURRENT_DATE",
      "CURRENT_TIME", "CURRENT_TIMESTAMP", "CURRENT_USER", "DATE", "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "END", "EXCEPT",
      "EXISTS", "FALSE", "FETCH", "FOR", "FOREIGN", "FROM", "FULL", "GRANT", "GROUP", "HAVING", "IN", "INDEX", "INNER", "INSERT", "INTERSECT",
      "INTO", "IS", "JOIN", "KEY", "LEFT", "LEVEL", "LIKE", "LIMIT", "MINUS", "NATURAL", "NOT", "NULL", "NUMBER", "OF", "OFFSET", "ON", "OR",
      "ORDER", "OUTER", "PRIMARY", "REFERENCES", "RIGHT", "ROW", "ROWNUM", "SELECT", "SET", "SIZE", "TABLE", "THEN", "TO", "TRUE", "UNION",
      "UNIQUE", "UPDATE", "USER", "USING", "VALUES", "VIEW", "WHEN", "WHERE", "WITH"));

  private AdminStoredProcedure() {
  }

  /**
   * Adds a column of the {@link Types JDBC type} with precision (length), scale, nullability (1/0)
   * and default value.
   */
  @StoredProcedure(name = "bsiadm_addColumn")
  public static void addColumn(Connection conn, String tableName, String columnName, Integer jdbcType, Integer precision, Integer scale, Integer nullable, String defaultValue) throws SQLException {
    // DDL takes no parameters. Names therefore go through identifier, which refuses anything but
    // plain names and upper-cases them, and the default goes through literal.
    StringBuilder sql = new StringBuilder("ALTER TABLE ").append(JdbcHelper.identifier(tableName))
        .append(" ADD COLUMN ").append(JdbcHelper.identifier(columnName))
        .append(' ').append(sqlType(jdbcType, precision, scale));
    // DEFAULT is written before NOT NULL, the usual order of a column definition.
    if (defaultValue != null) {
      sql.append(" DEFAULT ").append(literal(defaultValue));
    }
    // A null nullable, or any value but 0, leaves the column nullable.
    if (nullable != null && nullable == 0) {
      sql.append(" NOT NULL");
    }
    JdbcHelper.execute(conn, sql.toString());
  }

  @StoredProcedure(name = "bsiadm_addColumnIndex")
  public static void addColumnIndex(Connection conn, String tableName, String indexName, String columnName) throws SQLException {
    JdbcHelper.execute(conn, "CREATE INDEX " + JdbcHelper.identifier(indexName) + " ON " + JdbcHelper.identifier(tableName) + " (" + JdbcHelper.identifier(columnName) + ")");
  }

  /**
   * Drops the column together with the indexes on it.
   */
  @StoredProcedure(name = "bsiadm_dropColumn")
  public static void dropColumn(Connection conn, String tableName, String columnName) throws SQLException {
    JdbcHelper.execute(conn, "ALTER TABLE " + JdbcHelper.identifier(tableName) + " DROP COLUMN " + JdbcHelper.identifier(columnName));
  }

  /**
   * @return 1 if the table has the column (names compared in upper case)
   */
  @StoredProcedure(name = "bsiadm_existsColumn")
  public static Long existsColumn(Connection conn, String tableName, String columnName) throws SQLException {
    // Invalid names answer 0 here instead of throwing as the DDL functions do.
    if (!JdbcHelper.isIdentifier(tableName) || !JdbcHelper.isIdentifier(columnName)) {
      return 0L;
    }
    DatabaseMetaData md = UDFCore.resolveConnection(conn).getMetaData();
    ResultSet rs = md.getColumns(null, null, JdbcHelper.identifier(tableName), JdbcHelper.identifier(columnName));
    try {
      // Any returned column row counts as existing.
      return JdbcHelper.flag(rs.next());
    }
    finally {
      JdbcHelper.close(rs);
    }
  }

  /**
   * @return 1 if the name can be used as new column of the existing table: a plain identifier of
   *         at most 30 characters that is no reserved word of SQL or of the database
   */
  @StoredProcedure(name = "bsiadm_isValidColumnName")
  public static Long isValidColumnName(Connection conn, String tableName, String columnName) throws SQLException {
    if (!JdbcHelper.isIdentifier(tableName) || !JdbcHelper.isIdentifier(columnName)) {
      return 0L;
    }
    // The name is upper case, to compare with the keywords, which are upper-cased too.
    String name = JdbcHelper.identifier(columnName);
    DatabaseMetaData md = UDFCore.resolveConnection(conn).getMetaData();
    // This is a copy, so the driver's keywords never accumulate in the shared constant.
    Set<String> keywords = new HashSet<String>(RESERVED_WORDS);
    // getSQLKeywords is a comma separated list. Entries are trimmed and upper-cased with
    // Locale.US, so " limit" matches LIMIT whatever the default locale.
    for (String k : md.getSQLKeywords().split(",")) {
      keywords.add(k.trim().toUpperCase(Locale.US));
    }
    if (keywords.contains(name)) {
      return 0L;
    }
    ResultSet rs = md.getTables(null, null, JdbcHelper.identifier(tableName), null);
    try {
      return JdbcHelper.flag(rs.next());
    }
    finally {
      JdbcHelper.close(rs);
    }
  }

  /**
   * @param stopListName
   *          name of the stop list, null for the default one (the database has only one)
   * @return the comma separated words the full text index ignores, null if there is none
   */
  @StoredProcedure(name = "bsiadm_getStopListWords")
  public static String getStopListWords(Connection conn, String stopListName) throws SQLException {
    DatabaseMetaData md = UDFCore.resolveConnection(conn).getMetaData();
    // FT.IGNORELIST is looked up first, so a database without it answers null instead of failing
    // in the query.
    ResultSet rs = md.getTables(null, "FT", "IGNORELIST", null);
    boolean exists;
    try {
      exists = rs.next();
    }
    finally {
      JdbcHelper.close(rs);
    }
    if (!exists) {
      return null;
    }
    Object list = JdbcHelper.queryValue(conn, "SELECT LIST FROM FT.IGNORELIST");
    return list != null ? list.toString() : null;
  }

  /**
   * Updates the optimizer statistics of the table.
   */
  @StoredProcedure(name = "bsiadm_stats")
  public static void stats(Connection conn, String tableName) throws SQLException {
    JdbcHelper.execute(conn, "ANALYZE TABLE " + JdbcHelper.identifier(tableName));
  }

  private static String sqlType(Integer jdbcType, Integer precision, Integer scale) {
    // A null precision or scale counts as 0, which picks the default size below.
    int p = precision != null ? precision : 0;
    int s = scale != null ? scale : 0;
    // A null type means VARCHAR.
    switch (jdbcType != null ? jdbcType : Types.VARCHAR) {
      case Types.VARCHAR:
        // For example: VARCHAR with precision null gives VARCHAR(250), and DECIMAL with precision
        // 10 and scale null gives DECIMAL(10,0).
        return "VARCHAR(" + (p > 0 ? p : 250) + ")";
      case Types.CHAR:
        return "CHAR(" + (p > 0 ? p : 1) + ")";
      case Types.DECIMAL:
      case Types.NUMERIC:
        return "DECIMAL(" + (p > 0 ? p : 28) + "," + s + ")";
      case Types.BIGINT:
        return "BIGINT";
      case Types.INTEGER:
        return "INTEGER";
      case Types.SMALLINT:
        return "SMALLINT";
      case Types.FLOAT:
      case Types.DOUBLE:
        return "DOUBLE";
      case Types.DATE:
        return "DATE";
      case Types.TIMESTAMP:
        return "TIMESTAMP";
      case Types.CLOB:
        return "CLOB";
      case Types.BLOB:
        return "BLOB";
      default:
        // Any other type, e.g. Types.BOOLEAN, is refused before any SQL runs.
        throw new IllegalArgumentException("unsupported jdbc type " + jdbcType);
    }
  }

  /**
   * a number stays as it is, anything else becomes a quoted string
   */
  private static String literal(String value) {
    // "-12.5" and "42" stay as they are; "+5", ".5" and "1e3" are quoted as strings.
    if (value.matches("-?\\d+(\\.\\d+)?")) {
      return value;
    }
    // Single quotes are doubled: O'Brien becomes 'O''Brien'.
    return "'" + value.replace("'", "''") + "'";
  }
}
