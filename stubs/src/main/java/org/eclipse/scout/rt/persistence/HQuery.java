// Stand-in for the framework class org.eclipse.scout.rt.persistence.HQuery, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Iterator;
import java.util.Collection;

import org.eclipse.scout.rt.persistence.sql92.DefaultSql92Session;
import org.eclipse.scout.rt.persistence.sql92.ISql92SessionFactory;
import org.eclipse.scout.rt.persistence.sql92.Sql92Translator;
import org.hibernate.CacheMode;
import org.hibernate.Filter;
import org.hibernate.HibernateException;
import org.hibernate.LockMode;
import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;
import org.hibernate.engine.query.spi.NamedParameterDescriptor;
import org.hibernate.engine.query.spi.OrdinalParameterDescriptor;
import org.hibernate.engine.query.spi.ParameterMetadata;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.engine.spi.TypedValue;
import org.hibernate.internal.AbstractQueryImpl;
import org.hibernate.internal.FilterImpl;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;

/**
 * A Hibernate query on SQL92 text (see {@link Sql92Translator}) in a SQL92 session; its named parameters are the
 * binds (":name") of the text. On execution the text is translated, the parameters (and ":filter.parameter" values of
 * the session's enabled filters) become JDBC parameters, and the native query runs through Hibernate: an entity select
 * returns entities, other selects return their typed columns (a single value per row, or Object[] rows), passed
 * through the result decorators and the result transformer.
 */
public class HQuery<T> extends AbstractQueryImpl {
  private final ISql92SessionFactory m_factory;
  private final DefaultSql92Session m_session;
  private final Class<T> m_resultType;
  private final String m_text;
  private final boolean m_rowLevelActive;
  private boolean m_rowLevelEnabled = true;
  private final Set<String> m_disabledAliases = new HashSet<String>();
  private RowLevelAccessType m_accessType = RowLevelAccessType.SELECT;
  private final Map<String, RowLevelAccessType> m_aliasAccessTypes = new HashMap<String, RowLevelAccessType>();
  private final Set<String> m_querySpaces = new HashSet<String>();
  private Integer m_maxResults;
  private Map<String, Type> m_bindRetypes = Collections.emptyMap();
  private Integer m_fetchSize;
  private Integer m_timeout;
  private CacheMode m_cacheMode;
  private ResultTransformer m_resultTransformer;
  private final LockOptions m_lockOptions = new LockOptions();
  private final List<ResultTransformer> m_decorators = new ArrayList<ResultTransformer>();

  /**
   * @param rowLevelActive
   *          false for super user queries, which never apply row level constraints
   */
  public HQuery(ISql92SessionFactory factory, DefaultSql92Session session, Class<T> resultType, String text, boolean rowLevelActive) {
    super(text, null, (SessionImplementor) session.getSession(), parameterMetadata(text));
    m_factory = factory;
    m_session = session;
    m_resultType = resultType;
    m_text = text;
    m_rowLevelActive = rowLevelActive;
  }

  /**
   * The bind names (":name") outside string literals are the named parameters.
   */
  private static ParameterMetadata parameterMetadata(String text) {
    Map<String, NamedParameterDescriptor> named = new LinkedHashMap<String, NamedParameterDescriptor>();
    for (String name : bindNames(text)) {
      named.put(name, new NamedParameterDescriptor(name, null, new int[0], false));
    }
    return new ParameterMetadata(new OrdinalParameterDescriptor[0], named);
  }

  private static List<String> bindNames(String sql) {
    List<String> names = new ArrayList<String>();
    int i = 0;
    int n = sql.length();
    while (i < n) {
      char c = sql.charAt(i);
      if (c == '\'') {
        i = SqlText.literalEnd(sql, i);
        continue;
      }
      if (c == ':' && i + 1 < n && (Character.isLetter(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_')) {
        int j = SqlText.nameEnd(sql, i + 1);
        names.add(sql.substring(i + 1, j));
        i = j;
        continue;
      }
      i++;
    }
    return names;
  }

  public HQuery<T> enableRowLevelConstraints(boolean on) {
    m_rowLevelEnabled = on;
    return this;
  }

  public HQuery<T> enableRowLevelConstraintForTableAlias(String tableAlias, boolean on) {
    if (on) {
      m_disabledAliases.remove(tableAlias);
    }
    else {
      m_disabledAliases.add(tableAlias);
    }
    return this;
  }

  public HQuery<T> setRowLevelAccessType(RowLevelAccessType accessType) {
    m_accessType = accessType;
    return this;
  }

  /**
   * The row level constraint of this access type applies to the table with this alias.
   */
  public HQuery<T> setRowLevelAccessTypeForTableAlias(String tableAlias, RowLevelAccessType accessType) {
    m_aliasAccessTypes.put(tableAlias, accessType);
    return this;
  }

  @Override
  public HQuery<T> setMaxResults(int maxResults) {
    m_maxResults = maxResults;
    return this;
  }

  @Override
  public HQuery<T> setFetchSize(int fetchSize) {
    m_fetchSize = fetchSize;
    return this;
  }

  @Override
  public HQuery<T> setTimeout(int seconds) {
    m_timeout = seconds;
    return this;
  }

  @Override
  public HQuery<T> setCacheMode(CacheMode cacheMode) {
    m_cacheMode = cacheMode;
    return this;
  }

  /**
   * Native changes to this table make Hibernate flush pending changes of its entities before the query runs.
   */
  public HQuery<T> addSynchronizedQuerySpace(String tableName) {
    m_querySpaces.add(tableName);
    return this;
  }

  @Override
  public HQuery<T> setResultTransformer(ResultTransformer transformer) {
    m_resultTransformer = transformer;
    return this;
  }

  /**
   * Decorators see each row (Object[] and aliases) before the result transformer, in the order added.
   */
  public HQuery<T> addResultDecorator(ResultTransformer decorator) {
    m_decorators.add(decorator);
    return this;
  }

  public List<ResultTransformer> getResultDecorators() {
    return Collections.unmodifiableList(m_decorators);
  }

  /**
   * The native SQL this query runs: with inlineBinds the parameter values are written into the text as literals (binds
   * without a value set stay named, for binds that a caller fills in later), else the binds stay named.
   */
  public String toNativeSQL(boolean inlineBinds) {
    Sql92Translator translator = newTranslator();
    String nativeSql = translator.translate(m_text);
    m_bindRetypes = translator.getBindRetypes();
    if (!inlineBinds) {
      return nativeSql;
    }
    List<Object[]> params = new ArrayList<Object[]>();
    String jdbcSql = expandBinds(nativeSql, params, true);
    List<String> literals = new ArrayList<String>();
    for (Object[] p : params) {
      literals.addAll(literals((Type) p[1], p[0]));
    }
    StringBuilder out = new StringBuilder();
    int k = 0;
    int i = 0;
    while (i < jdbcSql.length()) {
      char c = jdbcSql.charAt(i);
      if (c == '\'') {
        int j = SqlText.literalEnd(jdbcSql, i);
        out.append(jdbcSql, i, j);
        i = j;
        continue;
      }
      out.append(c == '?' ? literals.get(k++) : String.valueOf(c));
      i++;
    }
    return out.toString();
  }

  /**
   * The JDBC values the type writes for the value, as SQL literals.
   */
  private List<String> literals(Type type, Object value) {
    int span = type.getColumnSpan(m_factory.getSessionFactoryImplementor());
    List<Object> values;
    try {
      values = SqlText.jdbcValues(type, value, span, session);
    }
    catch (SQLException e) {
      throw new HibernateException("cannot write " + value, e);
    }
    List<String> result = new ArrayList<String>();
    for (Object v : values) {
      result.add(SqlText.literal(v));
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<T> list() {
    return (List<T>) prepare(true).list();
  }

  /**
   * The first row's result, or null: the callers order their rows so that the one they want comes first (the best
   * ranked person of a business, the highest invoice number, the default address).
   */
  @Override
  public T uniqueResult() {
    // Unlike Hibernate's Query.uniqueResult, which throws NonUniqueResultException when more than
    // one row comes back, this stub never throws for that and silently drops every row after the
    // first.
    List<T> rows = list();
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public Iterator<T> iterate() {
    return list().iterator();
  }

  /**
   * The results as an array of the result type. For the result types Object[] and Object (or none) the elements
   * are the rows as arrays, single values becoming one-element rows.
   */
  @SuppressWarnings("unchecked")
  public T[] arrayResult() {
    List<?> list = prepare(true).list();
    if (m_resultType != null && m_resultType != Object.class && m_resultType != Object[].class) {
      return list.toArray((T[]) java.lang.reflect.Array.newInstance(m_resultType, list.size()));
    }
    Object[][] result = new Object[list.size()][];
    for (int i = 0; i < result.length; i++) {
      Object row = list.get(i);
      result[i] = row instanceof Object[] ? (Object[]) row : new Object[]{row};
    }
    return (T[]) result;
  }

  /**
   * Rows as Object[] of the columns; decorators and transformer apply only where the caller set a result transformer,
   * whose value each row then holds.
   */
  @Override
  public ScrollableResults scroll() {
    return prepare(m_resultTransformer != null).scroll();
  }

  @Override
  public ScrollableResults scroll(ScrollMode scrollMode) {
    return prepare(false).scroll(scrollMode);
  }

  /**
   * Runs an insert, update or delete; returns the number of rows.
   */
  @Override
  public int executeUpdate() {
    return prepare(true).executeUpdate();
  }

  @Override
  public LockOptions getLockOptions() {
    return m_lockOptions;
  }

  @Override
  public Query setLockOptions(LockOptions lockOptions) {
    LockOptions.copy(lockOptions, m_lockOptions);
    return this;
  }

  @Override
  public Query setLockMode(String alias, LockMode lockMode) {
    m_lockOptions.setAliasSpecificLockMode(alias, lockMode);
    return this;
  }

  @Override
  public Type[] getReturnTypes() {
    List<Sql92Translator.SelectColumn> columns = translatorRun().getSelectColumns();
    Type[] types = new Type[columns.size()];
    for (int i = 0; i < types.length; i++) {
      types[i] = columns.get(i).getType();
    }
    return types;
  }

  @Override
  public String[] getReturnAliases() {
    List<Sql92Translator.SelectColumn> columns = translatorRun().getSelectColumns();
    String[] aliases = new String[columns.size()];
    for (int i = 0; i < aliases.length; i++) {
      aliases[i] = columns.get(i).getAlias();
    }
    return aliases;
  }

  private Sql92Translator translatorRun() {
    Sql92Translator t = newTranslator();
    t.translate(m_text);
    return t;
  }

  private Sql92Translator newTranslator() {
    return new Sql92Translator(m_factory, m_rowLevelActive && m_rowLevelEnabled && !m_session.isSuperUserMode(), m_accessType, m_disabledAliases, m_aliasAccessTypes).setBindTypes(name -> {
      Sql92Binds.Bind bind = parameter(name);
      return bind != null ? bind.getType() : null;
    });
  }

  private SQLQuery prepare(boolean transform) {
    Sql92Translator translator = newTranslator();
    String nativeSql = translator.translate(m_text);
    m_bindRetypes = translator.getBindRetypes();
    List<Object[]> params = new ArrayList<Object[]>();
    String jdbcSql = expandBinds(nativeSql, params);
    SQLQuery q = m_session.getSession().createSQLQuery(jdbcSql);
    for (int i = 0; i < params.size(); i++) {
      q.setParameter(i, params.get(i)[0], (Type) params.get(i)[1]);
    }
    for (String space : m_querySpaces) {
      q.addSynchronizedQuerySpace(space);
    }
    addTableSpaces(q, nativeSql);
    AbstractEntityPersister entity = translator.getEntitySelect();
    List<Sql92Translator.SelectColumn> columns = translator.getSelectColumns();
    if (entity == null && translator.isStarSelect() && m_resultType != null && m_factory.getSessionFactoryImplementor().getClassMetadata(m_resultType) instanceof AbstractEntityPersister) {
      // "*" over a join reads the entity of the result type from its columns (its table comes first)
      entity = (AbstractEntityPersister) m_factory.getSessionFactoryImplementor().getClassMetadata(m_resultType);
    }
    if (entity != null && m_resultType != null && m_resultType != Object.class && m_resultType != Object[].class && m_resultType.isAssignableFrom(entity.getMappedClass())) {
      q.addEntity(entity.getEntityName());
    }
    else if (!translator.isStarSelect() && !columns.isEmpty()) {
      for (Sql92Translator.SelectColumn c : columns) {
        if (c.getColumnAliases() != null) {
          for (String a : c.getColumnAliases()) {
            q.addScalar(a);
          }
        }
        else if (c.getType() instanceof EntityType) {
          q.addEntity(c.getAlias(), ((EntityType) c.getType()).getAssociatedEntityName());
        }
        else if (c.getType() != null) {
          q.addScalar(c.getAlias(), c.getType());
        }
        else if (columns.size() == 1 && m_resultType != null && m_resultType != Object.class && m_resultType != Object[].class && resultTypeOfClass() != null) {
          q.addScalar(c.getAlias(), resultTypeOfClass());
        }
        else {
          q.addScalar(c.getAlias());
        }
      }
    }
    if (m_maxResults != null) {
      q.setMaxResults(m_maxResults);
    }
    if (m_fetchSize != null) {
      q.setFetchSize(m_fetchSize);
    }
    if (m_timeout != null) {
      q.setTimeout(m_timeout);
    }
    if (m_cacheMode != null) {
      q.setCacheMode(m_cacheMode);
    }
    if (transform) {
      q.setResultTransformer(new RowTransformer(columns));
    }
    return q;
  }

  private Type resultTypeOfClass() {
    return m_factory.getSessionFactoryImplementor().getTypeResolver().heuristicType(m_resultType.getName());
  }

  /**
   * Tables of the mapped entities and of the called stored procedures, so Hibernate flushes pending changes to them
   * first.
   */
  private void addTableSpaces(SQLQuery q, String nativeSql) {
    String upper = " " + nativeSql.toUpperCase(Locale.US).replaceAll("[^A-Z0-9_$]+", " ") + " ";
    for (Object md : m_factory.getSessionFactoryImplementor().getAllClassMetadata().values()) {
      if (md instanceof AbstractEntityPersister) {
        String table = ((AbstractEntityPersister) md).getTableName();
        if (upper.contains(" " + table.toUpperCase(Locale.US) + " ")) {
          q.addSynchronizedQuerySpace(table);
        }
      }
    }
    for (String word : upper.trim().split(" ")) {
      String[] tables = m_factory.getStoredProcedureTableSynchronization(word);
      if (tables != null) {
        for (String t : tables) {
          q.addSynchronizedQuerySpace(t);
        }
      }
    }
  }

  /**
   * Replaces each ":name" outside string literals with JDBC parameters: one "?" per column of its type (in parentheses
   * for several), one group per element for a list bind; collects value and type of each group.
   */
  private String expandBinds(String sql, List<Object[]> params) {
    return expandBinds(sql, params, false);
  }

  /**
   * @param keepUnbound
   *          true to leave a bind without value as it is, false to fail on it
   */
  private String expandBinds(String sql, List<Object[]> params, boolean keepUnbound) {
    StringBuilder out = new StringBuilder();
    int i = 0;
    int n = sql.length();
    while (i < n) {
      char c = sql.charAt(i);
      if (c == '\'') {
        int j = i + 1;
        while (j < n && (sql.charAt(j) != '\'' || j + 1 < n && sql.charAt(j + 1) == '\'')) {
          j += sql.charAt(j) == '\'' ? 2 : 1;
        }
        j = Math.min(n, j + 1);
        out.append(sql, i, j);
        i = j;
        continue;
      }
      if (c == ':' && i + 1 < n && (Character.isLetter(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_')) {
        int j = i + 1;
        while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$' || sql.charAt(j) == '.' && j + 1 < n && Character.isLetter(sql.charAt(j + 1)))) {
          j++;
        }
        String name = sql.substring(i + 1, j);
        Sql92Binds.Bind bind = parameter(name);
        if (bind == null && keepUnbound) {
          out.append(sql, i, j);
          i = j;
          continue;
        }
        if (bind == null) {
          throw new HibernateException("no value bound for :" + name + " in " + sql);
        }
        bind = m_bindRetypes.containsKey(name) ? new Sql92Binds.Bind(bind.getValue(), m_bindRetypes.get(name), bind.isList()) : bind;
        int span = bind.getType().getColumnSpan(m_factory.getSessionFactoryImplementor());
        if (bind.isList()) {
          List<?> values = (List<?>) bind.getValue();
          if (values.isEmpty()) {
            out.append("NULL");
          }
          for (int k = 0; k < values.size(); k++) {
            out.append(k > 0 ? ", " : "").append(placeholders(span));
            params.add(new Object[]{values.get(k), bind.getType()});
          }
        }
        else {
          out.append(placeholders(span));
          params.add(new Object[]{bind.getValue(), bind.getType()});
        }
        i = j;
        continue;
      }
      out.append(c);
      i++;
    }
    return out.toString();
  }

  private static String placeholders(int span) {
    if (span == 1) {
      return "?";
    }
    StringBuilder buf = new StringBuilder("(");
    for (int i = 0; i < span; i++) {
      buf.append(i > 0 ? ", " : "").append("?");
    }
    return buf.append(")").toString();
  }

  /**
   * The value set for the named parameter, else for ":filter.parameter" the parameter value of an enabled filter of
   * the session.
   */
  private Sql92Binds.Bind parameter(String name) {
    TypedValue list = (TypedValue) getNamedParameterLists().get(name);
    if (list != null) {
      return new Sql92Binds.Bind(new ArrayList<Object>((Collection<?>) list.getValue()), list.getType(), true);
    }
    TypedValue single = (TypedValue) getNamedParams().get(name);
    if (single != null) {
      return new Sql92Binds.Bind(single.getValue(), single.getType(), false);
    }
    return filterBind(name);
  }

  private Sql92Binds.Bind filterBind(String name) {
    int dot = name.indexOf('.');
    if (dot < 0) {
      return null;
    }
    String filterName = name.substring(0, dot);
    String paramName = name.substring(dot + 1);
    Filter filter = m_session.getSession().getEnabledFilter(filterName);
    if (!(filter instanceof FilterImpl)) {
      return null;
    }
    Type type = filter.getFilterDefinition().getParameterType(paramName);
    return new Sql92Binds.Bind(((FilterImpl) filter).getParameter(paramName), type, false);
  }

  /**
   * Joins the columns of multi-column properties into their values, applies the decorators and the result
   * transformer; without transformer a row of one column is that value, unless Object[] rows were asked for.
   */
  private final class RowTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;
    private final List<Sql92Translator.SelectColumn> m_columns;

    RowTransformer(List<Sql92Translator.SelectColumn> columns) {
      m_columns = columns;
    }

    @Override
    public Object transformTuple(Object[] tuple, String[] aliases) {
      Object[] row = tuple;
      String[] names = aliases;
      if (hasMultiColumns()) {
        row = new Object[m_columns.size()];
        names = new String[m_columns.size()];
        int pos = 0;
        for (int i = 0; i < m_columns.size(); i++) {
          Sql92Translator.SelectColumn c = m_columns.get(i);
          names[i] = c.getAlias();
          if (c.getColumnAliases() == null) {
            row[i] = tuple[pos++];
          }
          else if (c.getArrayElementClass() != null) {
            row[i] = newArray(c.getArrayElementClass(), tuple, pos, c.getColumnAliases().length);
            pos += c.getColumnAliases().length;
          }
          else {
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            for (String a : c.getColumnAliases()) {
              values.put(a.toUpperCase(Locale.US), tuple[pos++]);
            }
            row[i] = readMultiColumn(c, values);
          }
        }
      }
      for (ResultTransformer d : m_decorators) {
        Object r = d.transformTuple(row, names);
        if (r instanceof Object[]) {
          row = (Object[]) r;
        }
      }
      if (m_resultTransformer != null) {
        return m_resultTransformer.transformTuple(row, names);
      }
      if (m_resultType == Object[].class || row.length != 1) {
        return row;
      }
      return row[0];
    }

    private boolean hasMultiColumns() {
      for (Sql92Translator.SelectColumn c : m_columns) {
        if (c.getColumnAliases() != null) {
          return true;
        }
      }
      return false;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List transformList(List list) {
      List result = list;
      for (ResultTransformer d : m_decorators) {
        result = d.transformList(result);
      }
      if (m_resultTransformer != null) {
        result = m_resultTransformer.transformList(result);
      }
      return result;
    }
  }

  private static Object[] newArray(String elementClass, Object[] tuple, int pos, int n) {
    Class<?> c;
    try {
      c = Class.forName(elementClass, false, Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : HQuery.class.getClassLoader());
    }
    catch (ClassNotFoundException e) {
      c = Object.class;
    }
    Object[] a = (Object[]) java.lang.reflect.Array.newInstance(c, n);
    System.arraycopy(tuple, pos, a, 0, n);
    return a;
  }

  /**
   * Reads a multi-column value through its Hibernate type from the column values of the row.
   */
  private Object readMultiColumn(Sql92Translator.SelectColumn c, Map<String, Object> values) {
    ResultSet rs = (ResultSet) Proxy.newProxyInstance(HQuery.class.getClassLoader(), new Class<?>[]{ResultSet.class}, new RowResultSet(values));
    try {
      return c.getType().nullSafeGet(rs, c.getColumnAliases(), session, null);
    }
    catch (SQLException e) {
      throw new HibernateException("cannot read " + c.getAlias(), e);
    }
  }

  /**
   * A result set of one row, answering the getters by column name or by column index (1-based, in the order of the
   * column aliases), findColumn by name, and getMetaData with the count and the names (labels) of its columns.
   */
  private static final class RowResultSet implements InvocationHandler {
    private final Map<String, Object> m_values;
    private final List<String> m_names;
    private Object m_last;

    RowResultSet(Map<String, Object> values) {
      m_values = values;
      m_names = new ArrayList<String>(values.keySet());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      String name = method.getName();
      if ("wasNull".equals(name)) {
        return m_last == null;
      }
      if ("getMetaData".equals(name)) {
        return Proxy.newProxyInstance(HQuery.class.getClassLoader(), new Class<?>[]{ResultSetMetaData.class}, (p, m, a) -> {
          if ("getColumnCount".equals(m.getName())) {
            return m_names.size();
          }
          if (("getColumnLabel".equals(m.getName()) || "getColumnName".equals(m.getName())) && (Integer) a[0] >= 1 && (Integer) a[0] <= m_names.size()) {
            return m_names.get((Integer) a[0] - 1);
          }
          throw new SQLException("not supported: " + m);
        });
      }
      if ("findColumn".equals(name) && args != null && args.length == 1 && args[0] instanceof String) {
        int index = m_names.indexOf(((String) args[0]).toUpperCase(Locale.US));
        if (index < 0) {
          throw new SQLException("no column " + args[0]);
        }
        return index + 1;
      }
      if (name.startsWith("get") && args != null && args.length > 0 && args[0] instanceof Integer) {
        int index = (Integer) args[0];
        if (index < 1 || index > m_names.size()) {
          throw new SQLException("no column " + index);
        }
        args = new Object[]{m_names.get(index - 1)};
      }
      if (!name.startsWith("get") || args == null || args.length == 0 || !(args[0] instanceof String)) {
        throw new SQLException("not supported: " + method);
      }
      Object v = m_values.get(((String) args[0]).toUpperCase(Locale.US));
      m_last = v;
      Class<?> r = method.getReturnType();
      if (v == null) {
        if (r == boolean.class) {
          return false;
        }
        if (r.isPrimitive()) {
          return r == long.class ? (Object) 0L : r == int.class ? (Object) 0 : r == short.class ? (Object) (short) 0 : r == byte.class ? (Object) (byte) 0 : r == double.class ? (Object) 0d : (Object) 0f;
        }
        return null;
      }
      if (v instanceof Number) {
        Number num = (Number) v;
        if (r == long.class || r == Long.class) {
          return num.longValue();
        }
        if (r == int.class) {
          return num.intValue();
        }
        if (r == short.class) {
          return num.shortValue();
        }
        if (r == double.class) {
          return num.doubleValue();
        }
        if (r == float.class) {
          return num.floatValue();
        }
        if (r == BigDecimal.class) {
          return new BigDecimal(num.toString());
        }
        if (r == String.class) {
          return num.toString();
        }
        if (r == boolean.class) {
          return num.intValue() != 0;
        }
      }
      if (r == String.class) {
        return v.toString();
      }
      return v;
    }
  }
}
