// Stand-in helper of the framework's persistence (org.eclipse.scout.rt.persistence), written for HQuery and Sql92Binds.
package org.eclipse.scout.rt.persistence;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.Type;

/**
 * Scanning of SQL text (string literals, bind names) and writing of bind values as SQL literals.
 */
final class SqlText {

  private SqlText() {
  }

  /**
   * @return the index after the string literal that starts at i (a quote; doubled quotes stay inside)
   */
  static int literalEnd(String sql, int i) {
    int n = sql.length();
    int j = i + 1;
    while (j < n && (sql.charAt(j) != '\'' || j + 1 < n && sql.charAt(j + 1) == '\'')) {
      j += sql.charAt(j) == '\'' ? 2 : 1;
    }
    return Math.min(n, j + 1);
  }

  /**
   * @return the index after the bind name that starts at j (the character after the colon)
   */
  static int nameEnd(String sql, int j) {
    int n = sql.length();
    while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$' || sql.charAt(j) == '.' && j + 1 < n && Character.isLetter(sql.charAt(j + 1)))) {
      j++;
    }
    return j;
  }

  /**
   * @return true if a bind name (":name") starts at i
   */
  static boolean isBindStart(String sql, int i) {
    return sql.charAt(i) == ':' && i + 1 < sql.length() && (Character.isLetter(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_') && (i == 0 || sql.charAt(i - 1) != ':');
  }

  /**
   * A JDBC value as SQL literal.
   */
  static String literal(Object v) {
    if (v == null) {
      return "NULL";
    }
    if (v instanceof Number) {
      return v.toString();
    }
    if (v instanceof Boolean) {
      return ((Boolean) v) ? "TRUE" : "FALSE";
    }
    if (v instanceof java.sql.Timestamp) {
      return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) v) + "'";
    }
    if (v instanceof java.sql.Time) {
      return "TIME '" + new SimpleDateFormat("HH:mm:ss").format((Date) v) + "'";
    }
    if (v instanceof java.sql.Date) {
      return "DATE '" + new SimpleDateFormat("yyyy-MM-dd").format((Date) v) + "'";
    }
    if (v instanceof Date) {
      return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) v) + "'";
    }
    if (v instanceof byte[]) {
      StringBuilder buf = new StringBuilder("X'");
      for (byte b : (byte[]) v) {
        buf.append(String.format("%02X", b & 0xff));
      }
      return buf.append("'").toString();
    }
    return "'" + v.toString().replace("'", "''") + "'";
  }

  /**
   * The JDBC values that the type writes for the value, one per column (1..span).
   */
  static List<Object> jdbcValues(Type type, Object value, int span, SessionImplementor session) throws SQLException {
    final Map<Integer, Object> values = new HashMap<Integer, Object>();
    PreparedStatement ps = (PreparedStatement) Proxy.newProxyInstance(SqlText.class.getClassLoader(), new Class<?>[]{PreparedStatement.class}, new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
          values.put((Integer) args[0], method.getName().equals("setNull") ? null : args[1]);
          return null;
        }
        throw new SQLException("not supported: " + method);
      }
    });
    type.nullSafeSet(ps, value, 1, session);
    List<Object> result = new ArrayList<Object>();
    for (int i = 1; i <= span; i++) {
      result.add(values.get(i));
    }
    return result;
  }
}
