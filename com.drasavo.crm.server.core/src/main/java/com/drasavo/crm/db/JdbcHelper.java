package com.drasavo.crm.db;

import com.drasavo.crm.db.core.SqlStatement;
import com.drasavo.crm.db.core.UDFCore;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * JDBC helpers of the stored procedures; values always go in as parameters.
 */
final class JdbcHelper {
  /**
   * A letter, then up to 29 letters, digits or underscores. That is at most 30 characters, with no
   * quote, space or dot, so the name can be written into SQL text.
   */
  private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,29}");

  private JdbcHelper() {
  }

  /**
   * @return first column of the first row, null if there is no row
   */
  static Object queryValue(Connection conn, String sql, Object... params) throws SQLException {
    // All rows are read even though only the first is used.
    List<Object> list = queryColumn(conn, sql, params);
    return list.isEmpty() ? null : list.get(0);
  }

  /**
   * @return first column of all rows
   */
  static List<Object> queryColumn(Connection conn, String sql, Object... params) throws SQLException {
    PreparedStatement ps = UDFCore.resolveConnection(conn).prepareStatement(sql);
    try {
      for (int i = 0; i < params.length; i++) {
        // JDBC parameters are 1-based.
        ps.setObject(i + 1, params[i]);
      }
      ResultSet rs = ps.executeQuery();
      List<Object> list = new ArrayList<Object>();
      try {
        while (rs.next()) {
          list.add(rs.getObject(1));
        }
      }
      finally {
        // The result set and the statement each close in their own finally, so a failure while
        // reading still closes both.
        rs.close();
      }
      return list;
    }
    finally {
      ps.close();
    }
  }

  /**
   * @return the columns of the first row, null if there is no row
   */
  static Object[] queryRow(Connection conn, String sql, Object... params) throws SQLException {
    PreparedStatement ps = UDFCore.resolveConnection(conn).prepareStatement(sql);
    try {
      for (int i = 0; i < params.length; i++) {
        ps.setObject(i + 1, params[i]);
      }
      ResultSet rs = ps.executeQuery();
      try {
        if (!rs.next()) {
          // No row gives null, not an empty array; a row of nulls still gives an array.
          return null;
        }
        Object[] row = new Object[rs.getMetaData().getColumnCount()];
        for (int i = 0; i < row.length; i++) {
          row[i] = rs.getObject(i + 1);
        }
        return row;
      }
      finally {
        rs.close();
      }
    }
    finally {
      ps.close();
    }
  }

  /**
   * Runs an insert, update or delete with parameters.
   */
  static void update(Connection conn, String sql, Object... params) throws SQLException {
    PreparedStatement ps = UDFCore.resolveConnection(conn).prepareStatement(sql);
    try {
      for (int i = 0; i < params.length; i++) {
        ps.setObject(i + 1, params[i]);
      }
      ps.executeUpdate();
    }
    finally {
      ps.close();
    }
  }

  /**
   * Runs a statement without parameters (DDL); its identifiers must have been checked with
   * {@link #identifier(String)}.
   */
  static void execute(Connection conn, String sql) throws SQLException {
    // A plain Statement, since DDL cannot take parameters.
    Statement stm = UDFCore.resolveConnection(conn).createStatement();
    try {
      stm.execute(sql);
    }
    finally {
      stm.close();
    }
  }

  static boolean isIdentifier(String s) {
    // Null is no identifier.
    return s != null && IDENTIFIER.matcher(s).matches();
  }

  /**
   * @return the name in upper case
   * @throws IllegalArgumentException
   *           if the name is no plain SQL identifier
   */
  static String identifier(String s) {
    if (!isIdentifier(s)) {
      throw new IllegalArgumentException("invalid SQL identifier: " + s);
    }
    // Locale.US keeps the upper case independent of the default locale, e.g. the Turkish dotless
    // i.
    return s.toUpperCase(Locale.US);
  }

  static Long toLong(Object o) {
    if (o == null) {
      return null;
    }
    if (o instanceof Number) {
      return ((Number) o).longValue();
    }
    if (o instanceof Boolean) {
      // Booleans map to 1/0, as flag does.
      return ((Boolean) o) ? 1L : 0L;
    }
    // Anything else is parsed from its text: " 42 " gives 42, and non-numeric text throws
    // NumberFormatException.
    return Long.valueOf(o.toString().trim());
  }

  static Long flag(boolean b) {
    return b ? 1L : 0L;
  }

  static void close(ResultSet rs) throws SQLException {
    SqlStatement.closeResultSetAndStatement(rs);
  }
}
