// Stand-in for the framework class org.eclipse.scout.rt.persistence.Sql92Binds, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.scout.commons.holders.IHolder;

import org.hibernate.Query;
import org.hibernate.TypeHelper;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * Bind values of one SQL92 statement. Each setter stores a value with its Hibernate type under a new name (prefix +
 * number) and returns the bind text ":name" for the statement; {@link #applyQueryParameters(Query)} sets them as the
 * query's parameters. Types come from the Hibernate type registry by class name, so registered custom types (domain keys,
 * Uid) bind as the mapping does.
 */
public class Sql92Binds implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A value bound under a name; a list bind holds the values of an IN list.
   */
  public static final class Bind implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Object m_value;
    private final transient Type m_type;
    private final boolean m_list;

    public Bind(Object value, Type type, boolean list) {
      m_value = value;
      m_type = type;
      m_list = list;
    }

    public Object getValue() {
      return m_value;
    }

    public Type getType() {
      return m_type;
    }

    public boolean isList() {
      return m_list;
    }
  }

  private final transient TypeHelper m_typeHelper;
  private final String m_prefix;
  private final Map<String, Bind> m_binds;
  private int m_seq;

  public Sql92Binds(TypeHelper hibernateTypeHelper, String prefix) {
    m_typeHelper = hibernateTypeHelper;
    m_prefix = prefix;
    m_binds = new LinkedHashMap<String, Bind>();
  }

  /**
   * Copy with the same type helper, prefix, counter and binds.
   */
  protected Sql92Binds(Sql92Binds other) {
    m_typeHelper = other.m_typeHelper;
    m_prefix = other.m_prefix;
    m_binds = new LinkedHashMap<String, Bind>(other.m_binds);
    m_seq = other.m_seq;
  }

  /**
   * Hibernate type for values of the given class: the type registered under the class name, else the basic type of
   * the class, else (for an interface such as a key interface) the type of the sample value's class.
   */
  protected Type typeFor(Class<?> c, Object sample) {
    Type t = c != null ? m_typeHelper.heuristicType(c.getName()) : null;
    if (t == null && c != null) {
      t = m_typeHelper.basic(c);
    }
    if (t == null && sample != null && sample.getClass() != c) {
      t = typeFor(sample.getClass(), null);
    }
    if (t == null) {
      throw new IllegalArgumentException("no Hibernate type for " + c);
    }
    return t;
  }

  private String add(Bind bind) {
    String name = m_prefix + (++m_seq);
    m_binds.put(name, bind);
    return ":" + name;
  }

  /**
   * Binds a value of the given type; a collection of values of that type binds as list (IN list).
   */
  public String setObject(Object value, Class<?> type) {
    if (value instanceof Collection && type != null && !type.isInstance(value)) {
      return setList(value, type);
    }
    return add(new Bind(value, typeFor(type, value), false));
  }

  /**
   * Binds with an explicit Hibernate type.
   */
  public String setObjectH(Object value, Type hibernateType) {
    return add(new Bind(value, hibernateType, false));
  }

  public String setString(String value) {
    return add(new Bind(value, StandardBasicTypes.STRING, false));
  }

  public String setLong(Long value) {
    return add(new Bind(value, StandardBasicTypes.LONG, false));
  }

  public String setInteger(Integer value) {
    return add(new Bind(value, StandardBasicTypes.INTEGER, false));
  }

  public String setDouble(Double value) {
    return add(new Bind(value, StandardBasicTypes.DOUBLE, false));
  }

  public String setBigDecimal(BigDecimal value) {
    return add(new Bind(value, StandardBasicTypes.BIG_DECIMAL, false));
  }

  public String setBoolean(Boolean value) {
    return add(new Bind(value, StandardBasicTypes.BOOLEAN, false));
  }

  public String setDate(Date value) {
    return add(new Bind(value, StandardBasicTypes.TIMESTAMP, false));
  }

  /**
   * Binds the current value of a date holder (a form field, for instance). Typed as Object so that
   * setDate(null) still picks the Date form.
   */
  public String setDate(Object holder) {
    if (holder instanceof Date) {
      return setDate((Date) holder);
    }
    if (!(holder instanceof IHolder)) {
      throw new IllegalArgumentException("not a date holder: " + holder);
    }
    return setDate((Date) ((IHolder<?>) holder).getValue());
  }

  /**
   * Binds the current value of the holder (a form field, for instance).
   */
  public String setString(IHolder<String> holder) {
    return setString(holder != null ? holder.getValue() : null);
  }

  /**
   * Binds the current value of the holder (a form field, for instance).
   */
  public String setBoolean(IHolder<Boolean> holder) {
    return setBoolean(holder != null ? holder.getValue() : null);
  }

  /**
   * Binds the current value of the holder (a form field, for instance).
   */
  public String setBigDecimal(IHolder<BigDecimal> holder) {
    return setBigDecimal(holder != null ? holder.getValue() : null);
  }

  /**
   * Binds the current value of the holder (a form field, for instance).
   */
  public String setInteger(IHolder<Integer> holder) {
    return setInteger(holder != null ? holder.getValue() : null);
  }

  public String setBinary(byte[] value) {
    return add(new Bind(value, StandardBasicTypes.BINARY, false));
  }

  /**
   * Binds the values of an IN list: the given values, or the elements of a single array or collection given; the
   * element type follows the first non-null value.
   */
  public String setList(Object... values) {
    List<Object> list = values != null && values.length == 1 ? toList(values[0]) : toList(values);
    Class<?> c = null;
    for (Object o : list) {
      if (o != null) {
        c = o.getClass();
        break;
      }
    }
    return "(" + add(new Bind(list, c != null ? typeFor(c, null) : StandardBasicTypes.LONG, true)) + ")";
  }

  public String setList(Object values, Class<?> elementType) {
    List<Object> list = toList(values);
    Object sample = null;
    for (Object o : list) {
      if (o != null) {
        sample = o;
        break;
      }
    }
    return "(" + add(new Bind(list, typeFor(elementType, sample), true)) + ")";
  }

  private static List<Object> toList(Object values) {
    if (values == null) {
      return new ArrayList<Object>();
    }
    if (values instanceof Collection) {
      return new ArrayList<Object>((Collection<?>) values);
    }
    if (values instanceof Object[]) {
      return new ArrayList<Object>(Arrays.asList((Object[]) values));
    }
    if (values.getClass().isArray()) {
      List<Object> list = new ArrayList<Object>();
      for (int i = 0; i < java.lang.reflect.Array.getLength(values); i++) {
        list.add(java.lang.reflect.Array.get(values, i));
      }
      return list;
    }
    List<Object> list = new ArrayList<Object>();
    list.add(values);
    return list;
  }

  /**
   * Puts a value under a name the statement text already uses (":name"); returns that bind text.
   */
  public String putNamedObject(String name, Object value, Class<?> type) {
    boolean list = value instanceof Object[] || value instanceof Collection;
    m_binds.put(name, list ? new Bind(toList(value), typeFor(type, null), true) : new Bind(value, typeFor(type, value), false));
    return ":" + name;
  }

  /**
   * A string expression: each %s is replaced by the corresponding argument expression, the text between them is written
   * as string literal, so the expression holds no bind and stands in SQL text passed on as a value (an inner select),
   * a colon as CHAR(58) (Hibernate takes a colon in native SQL for a parameter); the parts are concatenated (null
   * parts count as empty).
   */
  public String printf(String format, Object... args) {
    List<String> parts = new ArrayList<String>();
    int argIndex = 0;
    int pos = 0;
    while (true) {
      int i = format.indexOf("%s", pos);
      String literal = format.substring(pos, i < 0 ? format.length() : i);
      String[] pieces = literal.split(":", -1);
      for (int k = 0; k < pieces.length; k++) {
        if (k > 0) {
          parts.add("CHAR(58)");
        }
        if (pieces[k].length() > 0) {
          parts.add(SqlText.literal(pieces[k]));
        }
      }
      if (i < 0) {
        break;
      }
      Object arg = args != null && argIndex < args.length ? args[argIndex] : null;
      argIndex++;
      parts.add(arg == null ? "NULL" : arg.toString());
      pos = i + 2;
    }
    if (parts.isEmpty()) {
      return SqlText.literal("");
    }
    if (parts.size() == 1) {
      return parts.get(0);
    }
    StringBuilder buf = new StringBuilder("CONCAT(");
    for (int i = 0; i < parts.size(); i++) {
      buf.append(i > 0 ? ", " : "").append(parts.get(i));
    }
    return buf.append(")").toString();
  }

  /**
   * Removes all binds; names keep counting up.
   */
  public Sql92Binds clear() {
    m_binds.clear();
    return this;
  }

  /**
   * Adds all binds of the other binds object under their names.
   */
  public void putAll(Sql92Binds other) {
    m_binds.putAll(other.m_binds);
  }

  /**
   * Adds the binds of the other binds object that have one of the given names.
   */
  public void putAll(Sql92Binds other, Set<String> names) {
    for (Map.Entry<String, Bind> e : other.m_binds.entrySet()) {
      if (names.contains(e.getKey())) {
        m_binds.put(e.getKey(), e.getValue());
      }
    }
  }

  /**
   * Sets each bind the query names as its parameter (a list bind as parameter list); binds the query does not name
   * are left out.
   */
  public <Q extends Query> Q applyQueryParameters(Q query) {
    Set<String> names = new HashSet<String>(Arrays.asList(query.getNamedParameters()));
    for (Map.Entry<String, Bind> e : m_binds.entrySet()) {
      if (!names.contains(e.getKey())) {
        continue;
      }
      Bind b = e.getValue();
      if (b.isList()) {
        query.setParameterList(e.getKey(), (Collection<?>) b.getValue(), b.getType());
      }
      else {
        query.setParameter(e.getKey(), b.getValue(), b.getType());
      }
    }
    return query;
  }

  /**
   * Writes the binds into statement text: each ":name" outside string literals that names one of these binds is
   * replaced by its value as SQL literal (a list bind by the comma separated values); other text stays as it is. For
   * SQL that is passed on as a value, where bind names would not resolve.
   */
  public String applyQueryParameters(String sql) {
    if (sql == null) {
      return null;
    }
    StringBuilder out = new StringBuilder();
    int i = 0;
    int n = sql.length();
    while (i < n) {
      char c = sql.charAt(i);
      if (c == '\'') {
        int j = SqlText.literalEnd(sql, i);
        out.append(sql, i, j);
        i = j;
        continue;
      }
      if (SqlText.isBindStart(sql, i)) {
        int j = SqlText.nameEnd(sql, i + 1);
        Bind b = m_binds.get(sql.substring(i + 1, j));
        out.append(b != null ? literalOf(b) : sql.substring(i, j));
        i = j;
        continue;
      }
      out.append(c);
      i++;
    }
    return out.toString();
  }

  /**
   * A result already fetched has no parameters left to set: it is returned as it is.
   */
  public <T> List<T> applyQueryParameters(List<T> result) {
    return result;
  }

  private static String literalOf(Bind b) {
    if (!b.isList()) {
      return literalOf(b.getValue(), b.getType());
    }
    List<?> values = (List<?>) b.getValue();
    if (values.isEmpty()) {
      return "NULL";
    }
    StringBuilder buf = new StringBuilder();
    for (Object v : values) {
      buf.append(buf.length() > 0 ? ", " : "").append(literalOf(v, b.getType()));
    }
    return buf.toString();
  }

  /**
   * Plain values as they are; others (keys, code ids) as the columns their Hibernate type writes.
   */
  private static String literalOf(Object value, Type type) {
    if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Date || value instanceof byte[]) {
      return SqlText.literal(value instanceof Date && !(value instanceof java.sql.Timestamp) ? new java.sql.Timestamp(((Date) value).getTime()) : value);
    }
    if (type == null) {
      return SqlText.literal(value.toString());
    }
    List<Object> columns;
    try {
      columns = SqlText.jdbcValues(type, value, type.getColumnSpan(null), null);
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot write " + value + " of type " + type.getName() + " as SQL literal", e);
    }
    if (columns.size() == 1) {
      return SqlText.literal(columns.get(0));
    }
    StringBuilder buf = new StringBuilder("(");
    for (Object v : columns) {
      buf.append(buf.length() > 1 ? ", " : "").append(SqlText.literal(v));
    }
    return buf.append(")").toString();
  }
}
