// Stand-in for the framework's statement processor in org.eclipse.scout.rt.server.services.common.jdbc (no registry serves it).
package org.eclipse.scout.rt.server.services.common.jdbc;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.IHolder;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.style.ISqlStyle;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Turns SQL with named binds (see {@link ISqlService}) into a prepared statement and runs it.
 */
public class StatementProcessor implements IStatementProcessor {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(StatementProcessor.class);
  private static final Pattern INTO = Pattern.compile("(?i)\\bINTO\\s+(:\\{?[\\w.]+\\}?(\\s*,\\s*:\\{?[\\w.]+\\}?)*)\\s*");
  private static final Pattern CONSTANT = Pattern.compile("(\\w+)\\.(\\w+)");

  private final String m_sql;
  private final List<Object> m_bindBases = new ArrayList<Object>();
  private final int m_maxRowCount;

  private String m_jdbcSql;
  private final List<SqlBind> m_binds = new ArrayList<SqlBind>();
  private final List<String> m_intoNames = new ArrayList<String>();

  public StatementProcessor(String sql, Object[] bindBases, int maxRowCount) {
    m_sql = sql;
    addBases(bindBases);
    m_maxRowCount = maxRowCount;
  }

  private void addBases(Object[] bases) {
    if (bases != null) {
      for (Object o : bases) {
        if (o instanceof Object[]) {
          addBases((Object[]) o);
        }
        else if (o != null) {
          m_bindBases.add(o);
        }
      }
    }
  }

  @Override
  public Object[][] processSelect(Connection conn, ISqlStyle style) throws ProcessingException {
    prepare(style);
    final List<Object[]> rows = new ArrayList<Object[]>();
    select(conn, style, new ISelectStreamHandler() {
      @Override
      public void handleRow(Connection con, PreparedStatement stm, ResultSet rs, int rowIndex, SqlBind[] values) {
        Object[] row = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
          row[i] = values[i].getValue();
        }
        rows.add(row);
      }
    });
    return rows.toArray(new Object[rows.size()][]);
  }

  @Override
  public void processSelectInto(Connection conn, ISqlStyle style) throws ProcessingException {
    Object[][] rows = processSelect(conn, style);
    for (int col = 0; col < m_intoNames.size(); col++) {
      Object[] column = new Object[rows.length];
      for (int r = 0; r < rows.length; r++) {
        column[r] = col < rows[r].length ? rows[r][col] : null;
      }
      writeInto(m_intoNames.get(col), column);
    }
  }

  @Override
  public void processSelectStreaming(Connection conn, ISqlStyle style, ISelectStreamHandler handler) throws ProcessingException {
    prepare(style);
    select(conn, style, handler);
  }

  /**
   * An array or collection bind is expanded into a list of "?" placeholders and the statement runs
   * once, unlike Scout's processor, which runs a modification once per element of an array bind
   * and adds up the row counts.
   */
  @Override
  public int processModification(Connection conn, ISqlStyle style) throws ProcessingException {
    prepare(style);
    try (PreparedStatement ps = conn.prepareStatement(m_jdbcSql)) {
      bind(ps, style);
      return ps.executeUpdate();
    }
    catch (SQLException e) {
      throw new ProcessingException("SQL failed: " + m_jdbcSql, e);
    }
  }

  /**
   * Every bind is written as an input and none is registered as an OUT parameter, so a holder
   * passed to the call is never updated, unlike Scout's processor, which writes the output binds
   * of a stored procedure back into their holders.
   */
  @Override
  public boolean processStoredProcedure(Connection conn, ISqlStyle style) throws ProcessingException {
    prepare(style);
    try (CallableStatement cs = conn.prepareCall(m_jdbcSql)) {
      bind(cs, style);
      return cs.execute();
    }
    catch (SQLException e) {
      throw new ProcessingException("SQL failed: " + m_jdbcSql, e);
    }
  }

  private void select(Connection conn, ISqlStyle style, ISelectStreamHandler handler) throws ProcessingException {
    try (PreparedStatement ps = conn.prepareStatement(m_jdbcSql)) {
      bind(ps, style);
      if (m_maxRowCount > 0) {
        ps.setMaxRows(m_maxRowCount);
      }
      try (ResultSet rs = ps.executeQuery()) {
        ResultSetMetaData meta = rs.getMetaData();
        int n = meta.getColumnCount();
        int rowIndex = 0;
        while (rs.next()) {
          SqlBind[] values = new SqlBind[n];
          for (int i = 0; i < n; i++) {
            values[i] = style.buildBindFor(style.readBind(rs, meta, i + 1), null);
          }
          handler.handleRow(conn, ps, rs, rowIndex++, values);
        }
      }
    }
    catch (SQLException e) {
      throw new ProcessingException("SQL failed: " + m_jdbcSql, e);
    }
  }

  private void bind(PreparedStatement ps, ISqlStyle style) throws SQLException {
    if (LOG.isDebugEnabled()) {
      LOG.debug("SQL: " + m_jdbcSql + " " + m_binds);
    }
    for (int i = 0; i < m_binds.size(); i++) {
      style.writeBind(ps, i + 1, m_binds.get(i));
    }
  }

  /**
   * Removes the INTO clause, inlines the "::" binds and replaces the ":" binds by "?".
   */
  private void prepare(ISqlStyle style) throws ProcessingException {
    if (m_jdbcSql != null) {
      return;
    }
    String sql = m_sql;
    Matcher m = INTO.matcher(sql);
    int start = -1;
    while (m.find()) {
      start = m.start();
    }
    if (start >= 0 && m.find(start)) {
      for (String name : m.group(1).split(",")) {
        m_intoNames.add(stripName(name.trim().substring(1)));
      }
      sql = sql.substring(0, m.start()) + " " + sql.substring(m.end());
    }
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < sql.length()) {
      char c = sql.charAt(i);
      if (c == '\'') {
        int end = sql.indexOf('\'', i + 1);
        while (end >= 0 && end + 1 < sql.length() && sql.charAt(end + 1) == '\'') {
          end = sql.indexOf('\'', end + 2);
        }
        end = end < 0 ? sql.length() - 1 : end;
        out.append(sql, i, end + 1);
        i = end + 1;
      }
      else if (c == ':' && i + 2 < sql.length() && sql.charAt(i + 1) == ':' && isNameStart(sql.charAt(i + 2))) {
        int end = nameEnd(sql, i + 2);
        String name = sql.substring(i + 2, end);
        if (end < sql.length() && sql.charAt(end) == '(') {
          int close = sql.indexOf(')', end);
          name = sql.substring(end + 1, close).trim();
          end = close + 1;
        }
        out.append(style.toPlainText(findPlainValue(stripName(name))));
        i = end;
      }
      else if (c == ':' && i + 1 < sql.length() && isNameStart(sql.charAt(i + 1)) && (i == 0 || sql.charAt(i - 1) != ':')) {
        int end = nameEnd(sql, i + 1);
        appendBind(out, style, findValue(stripName(sql.substring(i + 1, end))));
        i = end;
      }
      else {
        out.append(c);
        i++;
      }
    }
    m_jdbcSql = out.toString();
  }

  private void appendBind(StringBuilder out, ISqlStyle style, Object value) {
    List<Object> list = null;
    if (value instanceof Collection) {
      list = new ArrayList<Object>((Collection<?>) value);
    }
    else if (value != null && value.getClass().isArray() && !(value instanceof byte[]) && !(value instanceof char[])) {
      list = new ArrayList<Object>();
      for (int k = 0; k < Array.getLength(value); k++) {
        list.add(Array.get(value, k));
      }
    }
    if (list == null) {
      out.append('?');
      m_binds.add(style.buildBindFor(value, null));
      return;
    }
    if (list.isEmpty()) {
      out.append("NULL");
    }
    for (int k = 0; k < list.size(); k++) {
      out.append(k > 0 ? ",?" : "?");
      m_binds.add(style.buildBindFor(list.get(k), null));
    }
  }

  private static boolean isNameStart(char c) {
    return Character.isLetter(c) || c == '_' || c == '{';
  }

  private static int nameEnd(String s, int start) {
    int i = start;
    while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_.{}".indexOf(s.charAt(i)) >= 0)) {
      i++;
    }
    return i;
  }

  private static String stripName(String name) {
    return name.startsWith("{") && name.endsWith("}") ? name.substring(1, name.length() - 1) : name;
  }

  private Object findValue(String name) throws ProcessingException {
    for (Object base : m_bindBases) {
      Object[] found = lookup(base, name);
      if (found != null) {
        return found[0];
      }
    }
    throw new ProcessingException("Cannot find bind :" + name + " in " + m_sql);
  }

  /**
   * A "::" bind: a bind value, or a constant "Class.FIELD" of a class the bind bases extend or implement.
   */
  private Object findPlainValue(String name) throws ProcessingException {
    for (Object base : m_bindBases) {
      Object[] found = lookup(base, name);
      if (found != null) {
        return found[0];
      }
    }
    Matcher m = CONSTANT.matcher(name);
    if (m.matches()) {
      for (Object base : m_bindBases) {
        for (Class<?> c = base.getClass(); c != null; c = c.getSuperclass()) {
          List<Class<?>> types = new ArrayList<Class<?>>(Arrays.asList(c.getInterfaces()));
          types.add(0, c);
          for (Class<?> t : types) {
            if (t.getSimpleName().equals(m.group(1))) {
              try {
                Field f = t.getField(m.group(2));
                if (Modifier.isStatic(f.getModifiers())) {
                  return f.get(null);
                }
              }
              catch (Exception e) {
                // not a constant of this type
              }
            }
          }
        }
      }
    }
    throw new ProcessingException("Cannot find bind ::" + name + " in " + m_sql);
  }

  private static Object[] lookup(Object base, String name) throws ProcessingException {
    int dot = name.indexOf('.');
    String head = dot < 0 ? name : name.substring(0, dot);
    Object[] found = null;
    if (base instanceof NVPair) {
      if (((NVPair) base).getName().equals(head)) {
        found = new Object[]{((NVPair) base).getValue()};
      }
    }
    else if (base instanceof Map) {
      if (((Map<?, ?>) base).containsKey(head)) {
        found = new Object[]{((Map<?, ?>) base).get(head)};
      }
    }
    else if (!(base instanceof IHolder)) {
      Method getter = findGetter(base.getClass(), head);
      if (getter != null) {
        try {
          found = new Object[]{getter.invoke(base)};
        }
        catch (Exception e) {
          throw new ProcessingException("reading bind " + head + " of " + base.getClass().getName(), e);
        }
      }
    }
    if (found == null) {
      return null;
    }
    Object value = unwrap(found[0]);
    if (dot < 0) {
      return new Object[]{value};
    }
    return value == null ? new Object[]{null} : lookup(value, name.substring(dot + 1));
  }

  private static Object unwrap(Object o) {
    if (o instanceof IHolder) {
      return ((IHolder<?>) o).getValue();
    }
    if (o instanceof AbstractValueFieldData) {
      return ((AbstractValueFieldData<?>) o).getValue();
    }
    return o;
  }

  private static Method findGetter(Class<?> c, String name) {
    String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (String prefix : new String[]{"get", "is"}) {
      try {
        Method m = c.getMethod(prefix + cap);
        if (m.getReturnType() != void.class) {
          m.setAccessible(true);
          return m;
        }
      }
      catch (NoSuchMethodException e) {
        // next prefix
      }
    }
    return null;
  }

  /**
   * Writes a selected column into its target; a target of an array type gets all rows, any other the last row's
   * value (nothing when no row was selected).
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void writeInto(String name, Object[] column) throws ProcessingException {
    for (Object base : m_bindBases) {
      Object target = null;
      if (base instanceof NVPair && ((NVPair) base).getName().equals(name)) {
        target = ((NVPair) base).getValue();
      }
      else if (base instanceof Map && ((Map) base).containsKey(name)) {
        Object old = ((Map) base).get(name);
        if (!(old instanceof IHolder) && !(old instanceof AbstractValueFieldData)) {
          if (column.length > 0) {
            ((Map) base).put(name, column[column.length - 1]);
          }
          return;
        }
        target = old;
      }
      else if (!(base instanceof NVPair) && !(base instanceof Map) && !(base instanceof IHolder)) {
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : base.getClass().getMethods()) {
          if (m.getName().equals("set" + cap) && m.getParameterTypes().length == 1) {
            Class<?> type = m.getParameterTypes()[0];
            if (type.isArray() || column.length > 0) {
              try {
                m.setAccessible(true);
                m.invoke(base, cast(column, type));
              }
              catch (Exception e) {
                throw new ProcessingException("writing bind " + name + " of " + base.getClass().getName(), e);
              }
            }
            return;
          }
        }
        Method getter = findGetter(base.getClass(), name);
        if (getter != null) {
          try {
            target = getter.invoke(base);
          }
          catch (Exception e) {
            throw new ProcessingException("reading bind " + name + " of " + base.getClass().getName(), e);
          }
        }
      }
      if (target instanceof IHolder) {
        IHolder h = (IHolder) target;
        Class<?> type = h.getHolderType() != null ? h.getHolderType() : Object.class;
        if (type.isArray() || column.length > 0) {
          h.setValue(cast(column, type));
        }
        return;
      }
      if (target instanceof AbstractValueFieldData) {
        if (column.length > 0) {
          ((AbstractValueFieldData) target).setValue(column[column.length - 1]);
        }
        return;
      }
    }
    throw new ProcessingException("Cannot find into bind :" + name + " in " + m_sql);
  }

  private static Object cast(Object[] column, Class<?> type) {
    if (!type.isArray()) {
      return TypeCastUtility.castValue(column[column.length - 1], type);
    }
    Object arr = Array.newInstance(type.getComponentType(), column.length);
    for (int i = 0; i < column.length; i++) {
      Array.set(arr, i, TypeCastUtility.castValue(column[i], type.getComponentType()));
    }
    return arr;
  }
}
