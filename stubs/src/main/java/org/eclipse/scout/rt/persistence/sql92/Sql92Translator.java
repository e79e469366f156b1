// Stand-in for the framework's SQL92 translation (org.eclipse.scout.rt.persistence.sql92), written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

import java.sql.JDBCType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.QueryException;
import org.hibernate.dialect.function.SQLFunction;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.CustomType;
import org.hibernate.type.EntityType;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * Translates SQL92 text in entity terms into native SQL: entity names become tables, alias.property and bare property
 * names become columns (several columns become a row value), implicit joins "JOIN a.joinX AS x" get their table and ON
 * columns from the join annotations, comparisons (=, <>, [NOT] IN a list bind) of a property with a property or with a
 * one-column bind of known type go through the table column connection, casts to Hibernate types are removed and type the column, a
 * function that the configuration added and that renders more than its call (e.g. a column named by its arguments) is
 * rendered by it, and, when enabled, each entity table of a select is replaced by the rows its row level constraint allows. Bind names
 * (":name") stay as they are; a bind of known type that stands alone as a select item is cast to that type.
 */
public class Sql92Translator {
  private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(
      "SELECT", "DISTINCT", "FROM", "WHERE", "GROUP", "BY", "HAVING", "ORDER", "UNION", "ALL", "INTERSECT", "EXCEPT", "MINUS",
      "JOIN", "LEFT", "RIGHT", "FULL", "OUTER", "INNER", "CROSS", "ON", "AS", "AND", "OR", "NOT", "IN", "EXISTS", "IS",
      "NULL", "LIKE", "BETWEEN", "CASE", "WHEN", "THEN", "ELSE", "END", "INSERT", "INTO", "VALUES", "UPDATE", "SET",
      "DELETE", "ASC", "DESC", "LIMIT", "OFFSET", "FOR", "NEXT", "VALUE", "ESCAPE", "TRUE", "FALSE"));
  private static final Set<String> SQL_TYPES = new HashSet<String>(Arrays.asList(
      "VARCHAR", "VARCHAR2", "CHAR", "CHARACTER", "BIGINT", "INT", "INTEGER", "SMALLINT", "TINYINT", "DOUBLE", "FLOAT", "REAL",
      "DECIMAL", "NUMERIC", "NUMBER", "BOOLEAN", "BIT", "DATE", "TIME", "TIMESTAMP", "CLOB", "BLOB", "VARBINARY", "BINARY"));
  private static final String PLACE_HOLDER = "$PlaceHolder$";

  /**
   * A column of the outermost select: its alias, its Hibernate type if known, and for a property of several columns
   * the aliases of those columns.
   */
  public static final class SelectColumn {
    private final String m_alias;
    private final Type m_type;
    private final String[] m_columnAliases;
    private final String m_arrayElementClass;

    SelectColumn(String alias, Type type, String[] columnAliases, String arrayElementClass) {
      m_alias = alias;
      m_type = type;
      m_columnAliases = columnAliases;
      m_arrayElementClass = arrayElementClass;
    }

    /**
     * For NEW_OBJECT_ARRAY(class, a, b, ...): the element class of the array the column aliases make up.
     */
    public String getArrayElementClass() {
      return m_arrayElementClass;
    }

    public String getAlias() {
      return m_alias;
    }

    public Type getType() {
      return m_type;
    }

    public String[] getColumnAliases() {
      return m_columnAliases;
    }
  }

  private static final int WS = 0;
  private static final int STR = 1;
  private static final int IDENT = 2;
  private static final int PARAM = 3;
  private static final int SYM = 4;

  private static final class Tok {
    final int m_kind;
    final String m_text;
    Scope m_scope;

    Tok(int kind, String text) {
      m_kind = kind;
      m_text = text;
    }

    boolean isWord(String w) {
      return m_kind == IDENT && m_text.equalsIgnoreCase(w);
    }
  }

  private static final class Grp {
    final List<Object> m_items = new ArrayList<Object>();
  }

  private static final class Scope {
    final Scope m_parent;
    final Map<String, AbstractEntityPersister> m_aliases = new HashMap<String, AbstractEntityPersister>();
    final List<AbstractEntityPersister> m_unaliased = new ArrayList<AbstractEntityPersister>();
    /** selects in FROM or JOIN by their alias */
    final Map<String, Grp> m_derived = new HashMap<String, Grp>();
    String m_kind;

    Scope(Scope parent) {
      m_parent = parent;
    }

    AbstractEntityPersister alias(String a) {
      for (Scope s = this; s != null; s = s.m_parent) {
        AbstractEntityPersister p = s.m_aliases.get(a.toUpperCase(Locale.US));
        if (p != null) {
          return p;
        }
      }
      return null;
    }

    Grp derived(String a) {
      for (Scope s = this; s != null; s = s.m_parent) {
        Grp g = s.m_derived.get(a.toUpperCase(Locale.US));
        if (g != null) {
          return g;
        }
      }
      return null;
    }

    boolean isSelect() {
      return m_kind == null || "SELECT".equals(m_kind);
    }
  }

  /**
   * A resolved property reference.
   */
  private static final class Ref {
    final String[] m_columns;
    final Type m_type;

    Ref(String[] columns, Type type) {
      m_columns = columns;
      m_type = type;
    }

    String text() {
      if (m_columns.length == 1) {
        return m_columns[0];
      }
      StringBuilder buf = new StringBuilder("(");
      for (int i = 0; i < m_columns.length; i++) {
        buf.append(i > 0 ? ", " : "").append(m_columns[i]);
      }
      return buf.append(")").toString();
    }
  }

  private final ISql92SessionFactory m_factory;
  private final boolean m_rowLevel;
  private final RowLevelAccessType m_accessType;
  private final Set<String> m_disabledAliases;
  private final Map<String, RowLevelAccessType> m_aliasAccessTypes = new HashMap<String, RowLevelAccessType>();
  private final List<SelectColumn> m_columns = new ArrayList<SelectColumn>();
  private AbstractEntityPersister m_entitySelect;
  private boolean m_star;
  private boolean m_firstSelectDone;
  private int m_seq;
  private Function<String, Type> m_bindTypes;
  private final Map<String, Type> m_bindRetypes = new HashMap<String, Type>();

  public Sql92Translator(ISql92SessionFactory factory, boolean rowLevel, RowLevelAccessType accessType, Set<String> disabledAliases) {
    this(factory, rowLevel, accessType, disabledAliases, null);
  }

  /**
   * @param rowLevel
   *          apply the row level constraints of the access type (or of the type given for a table alias), except for
   *          the table aliases disabled
   */
  public Sql92Translator(ISql92SessionFactory factory, boolean rowLevel, RowLevelAccessType accessType, Set<String> disabledAliases, Map<String, RowLevelAccessType> aliasAccessTypes) {
    m_factory = factory;
    m_rowLevel = rowLevel;
    m_accessType = accessType != null ? accessType : RowLevelAccessType.SELECT;
    m_disabledAliases = new HashSet<String>();
    if (disabledAliases != null) {
      for (String a : disabledAliases) {
        m_disabledAliases.add(a.toUpperCase(Locale.US));
      }
    }
    if (aliasAccessTypes != null) {
      for (Map.Entry<String, RowLevelAccessType> e : aliasAccessTypes.entrySet()) {
        m_aliasAccessTypes.put(e.getKey().toUpperCase(Locale.US), e.getValue());
      }
    }
  }

  /**
   * The types of the binds by name (without ":"), of its elements for a list bind; null for a bind without value.
   */
  public Sql92Translator setBindTypes(Function<String, Type> bindTypes) {
    m_bindTypes = bindTypes;
    return this;
  }

  /**
   * The binds (by name, without ":") that are written with the type of the property they are compared with.
   */
  public Map<String, Type> getBindRetypes() {
    return m_bindRetypes;
  }

  /**
   * Columns of the outermost select, in order; empty for other statements or a select with "*".
   */
  public List<SelectColumn> getSelectColumns() {
    return m_columns;
  }

  /**
   * The entity the outermost select returns ("SELECT a FROM Entity AS a", "SELECT a.*" or "SELECT *" on one entity),
   * or null.
   */
  public AbstractEntityPersister getEntitySelect() {
    return m_entitySelect;
  }

  public boolean isStarSelect() {
    return m_star;
  }

  public String translate(String sql92) {
    Grp root = parse(sql92);
    declare(root, null);
    StringBuilder out = new StringBuilder();
    emitGroup(root, out, true);
    return out.toString();
  }

  // ---- parsing

  private static Grp parse(String s) {
    Grp root = new Grp();
    List<Grp> stack = new ArrayList<Grp>();
    stack.add(root);
    int i = 0;
    int n = s.length();
    while (i < n) {
      char c = s.charAt(i);
      Grp cur = stack.get(stack.size() - 1);
      if (Character.isWhitespace(c)) {
        int j = i;
        while (j < n && Character.isWhitespace(s.charAt(j))) {
          j++;
        }
        cur.m_items.add(new Tok(WS, s.substring(i, j)));
        i = j;
      }
      else if (c == '\'') {
        int j = i + 1;
        while (j < n) {
          if (s.charAt(j) == '\'') {
            if (j + 1 < n && s.charAt(j + 1) == '\'') {
              j += 2;
              continue;
            }
            break;
          }
          j++;
        }
        j = Math.min(n, j + 1);
        cur.m_items.add(new Tok(STR, s.substring(i, j)));
        i = j;
      }
      else if (c == '"') {
        int j = s.indexOf('"', i + 1);
        j = j < 0 ? n : j + 1;
        cur.m_items.add(new Tok(SYM, s.substring(i, j)));
        i = j;
      }
      else if (c == ':' && i + 1 < n && isIdentStart(s.charAt(i + 1))) {
        int j = i + 1;
        while (j < n && (isIdentPart(s.charAt(j)) || s.charAt(j) == '.' && j + 1 < n && isIdentStart(s.charAt(j + 1)))) {
          j++;
        }
        cur.m_items.add(new Tok(PARAM, s.substring(i, j)));
        i = j;
      }
      else if (isIdentStart(c)) {
        int j = i;
        while (j < n && (isIdentPart(s.charAt(j)) || s.charAt(j) == '.' && j + 1 < n && (isIdentStart(s.charAt(j + 1)) || s.charAt(j + 1) == '*'))) {
          if (s.charAt(j) == '.' && s.charAt(j + 1) == '*') {
            j += 2;
            break;
          }
          j++;
        }
        cur.m_items.add(new Tok(IDENT, s.substring(i, j)));
        i = j;
      }
      else if (Character.isDigit(c)) {
        int j = i;
        while (j < n && (Character.isDigit(s.charAt(j)) || s.charAt(j) == '.')) {
          j++;
        }
        cur.m_items.add(new Tok(SYM, s.substring(i, j)));
        i = j;
      }
      else if (c == '(') {
        Grp g = new Grp();
        cur.m_items.add(g);
        stack.add(g);
        i++;
      }
      else if (c == ')') {
        if (stack.size() > 1) {
          stack.remove(stack.size() - 1);
        }
        i++;
      }
      else {
        cur.m_items.add(new Tok(SYM, String.valueOf(c)));
        i++;
      }
    }
    return root;
  }

  private static boolean isIdentStart(char c) {
    return Character.isLetter(c) || c == '_' || c == '$';
  }

  private static boolean isIdentPart(char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$';
  }

  // ---- declarations

  private void declare(Grp g, Scope parent) {
    Scope cur = new Scope(parent);
    boolean started = false;
    for (int i = 0; i < g.m_items.size(); i++) {
      Object o = g.m_items.get(i);
      if (o instanceof Grp) {
        declare((Grp) o, cur);
        // a select in FROM or JOIN with its alias
        int k = nextSig((Grp) o, -1);
        int b = prevSig(g, i);
        String alias = aliasAfter(g, i);
        if (alias != null && k >= 0 && ((Grp) o).m_items.get(k) instanceof Tok && ((Tok) ((Grp) o).m_items.get(k)).isWord("SELECT") && b >= 0 && g.m_items.get(b) instanceof Tok
            && (((Tok) g.m_items.get(b)).isWord("FROM") || ((Tok) g.m_items.get(b)).isWord("JOIN") || ",".equals(((Tok) g.m_items.get(b)).m_text))) {
          cur.m_derived.put(alias.toUpperCase(Locale.US), (Grp) o);
        }
        continue;
      }
      Tok t = (Tok) o;
      if (t.m_kind == IDENT) {
        String up = t.m_text.toUpperCase(Locale.US);
        if ("SELECT".equals(up)) {
          if (started) {
            cur = new Scope(parent);
          }
          started = true;
          if (cur.m_kind == null) {
            cur.m_kind = "SELECT";
          }
        }
        else if ("INSERT".equals(up) || "UPDATE".equals(up) || "DELETE".equals(up)) {
          started = true;
          cur.m_kind = up;
        }
      }
      t.m_scope = cur;
      if (t.m_kind != IDENT || isFunctionCall(g, i)) {
        continue;
      }
      AbstractEntityPersister p = entity(t.m_text);
      if (p != null) {
        String alias = aliasAfter(g, i);
        if (alias != null) {
          cur.m_aliases.put(alias.toUpperCase(Locale.US), p);
        }
        else {
          cur.m_unaliased.add(p);
        }
        continue;
      }
      if (t.m_text.indexOf('.') > 0 && isWordBefore(g, i, "JOIN")) {
        Join j = implicitJoin(t.m_text, cur);
        String alias = aliasAfter(g, i);
        if (j != null && alias != null) {
          cur.m_aliases.put(alias.toUpperCase(Locale.US), j.m_target);
        }
      }
    }
  }

  private AbstractEntityPersister entity(String name) {
    if (name.indexOf('.') >= 0 || KEYWORDS.contains(name.toUpperCase(Locale.US))) {
      return null;
    }
    return m_factory.getPersister(name);
  }

  private static int nextSig(Grp g, int i) {
    for (int k = i + 1; k < g.m_items.size(); k++) {
      Object o = g.m_items.get(k);
      if (o instanceof Grp || ((Tok) o).m_kind != WS) {
        return k;
      }
    }
    return -1;
  }

  private static int prevSig(Grp g, int i) {
    for (int k = i - 1; k >= 0; k--) {
      Object o = g.m_items.get(k);
      if (o instanceof Grp || ((Tok) o).m_kind != WS) {
        return k;
      }
    }
    return -1;
  }

  private static boolean isFunctionCall(Grp g, int i) {
    int k = nextSig(g, i);
    return k >= 0 && g.m_items.get(k) instanceof Grp && k == i + 1;
  }

  private static boolean isStringFirst(Grp g) {
    int k = nextSig(g, -1);
    return k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).m_kind == STR;
  }

  private static boolean isWordBefore(Grp g, int i, String word) {
    int k = prevSig(g, i);
    return k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord(word);
  }

  /**
   * The alias after the table at i ("T AS a" or "T a"), or null.
   */
  private static String aliasAfter(Grp g, int i) {
    int k = nextSig(g, i);
    if (k < 0 || !(g.m_items.get(k) instanceof Tok)) {
      return null;
    }
    Tok t = (Tok) g.m_items.get(k);
    if (t.isWord("AS")) {
      int k2 = nextSig(g, k);
      if (k2 >= 0 && g.m_items.get(k2) instanceof Tok && ((Tok) g.m_items.get(k2)).m_kind == IDENT) {
        return ((Tok) g.m_items.get(k2)).m_text;
      }
      return null;
    }
    if (t.m_kind == IDENT && t.m_text.indexOf('.') < 0 && !KEYWORDS.contains(t.m_text.toUpperCase(Locale.US))) {
      return t.m_text;
    }
    return null;
  }

  // ---- implicit joins

  private static final class Join {
    AbstractEntityPersister m_target;
    String m_fromAlias;
    String[] m_fromColumns;
    String[] m_toColumns;
  }

  private Join implicitJoin(String path, Scope scope) {
    int dot = path.indexOf('.');
    String fromAlias = path.substring(0, dot);
    String property = path.substring(dot + 1);
    AbstractEntityPersister from = scope.alias(fromAlias);
    if (from == null) {
      return null;
    }
    Join j = new Join();
    j.m_fromAlias = fromAlias;
    for (Class<?> c : typeHierarchy(from.getMappedClass())) {
      MetaJoins mj = c.getAnnotation(MetaJoins.class);
      if (mj == null) {
        continue;
      }
      for (MetaManyToOne m : mj.manyToOne()) {
        if (m.property().equals(property)) {
          return fill(j, m.toEntity(), m.fromColumn(), m.toColumn());
        }
      }
      for (MetaOneToMany m : mj.oneToMany()) {
        if (m.property().equals(property)) {
          return fill(j, m.toEntity(), m.fromColumn(), m.toColumn());
        }
      }
    }
    // an association of the mapping
    try {
      Type t = from.toType(property);
      if (t instanceof EntityType) {
        EntityType et = (EntityType) t;
        AbstractEntityPersister target = m_factory.getPersister(et.getReturnedClass());
        if (target == null) {
          return null;
        }
        j.m_target = target;
        j.m_fromColumns = from.getPropertyColumnNames(property);
        String refProperty = et.getRHSUniqueKeyPropertyName();
        j.m_toColumns = refProperty != null ? target.getPropertyColumnNames(refProperty) : target.getIdentifierColumnNames();
        return j;
      }
    }
    catch (QueryException e) {
      // not a property
    }
    return null;
  }

  private Join fill(Join j, Class<?> toEntity, String[] fromColumns, String[] toColumns) {
    j.m_target = m_factory.getPersister(toEntity);
    if (j.m_target == null) {
      throw new IllegalStateException("no mapped entity for " + toEntity.getName());
    }
    j.m_fromColumns = fromColumns;
    j.m_toColumns = toColumns;
    return j;
  }

  private static List<Class<?>> typeHierarchy(Class<?> c) {
    List<Class<?>> list = new ArrayList<Class<?>>();
    addHierarchy(c, list);
    return list;
  }

  private static void addHierarchy(Class<?> c, List<Class<?>> list) {
    if (c == null || c == Object.class || list.contains(c)) {
      return;
    }
    list.add(c);
    for (Class<?> i : c.getInterfaces()) {
      addHierarchy(i, list);
    }
    addHierarchy(c.getSuperclass(), list);
  }

  private String joinCondition(Join j, String toAlias) {
    StringBuilder buf = new StringBuilder();
    for (int i = 0; i < j.m_toColumns.length; i++) {
      String from = j.m_fromColumns[Math.min(i, j.m_fromColumns.length - 1)];
      String left = isNumber(from) ? from : j.m_fromAlias + "." + from;
      String right = isNumber(j.m_toColumns[i]) ? j.m_toColumns[i] : toAlias + "." + j.m_toColumns[i];
      buf.append(i > 0 ? " AND " : "").append(left).append(" = ").append(right);
    }
    return buf.toString();
  }

  private static boolean isNumber(String s) {
    return s.length() > 0 && s.matches("-?[0-9]+(\\.[0-9]+)?");
  }

  // ---- references

  private Ref resolve(String ident, Scope scope) {
    if (scope == null || ident.endsWith("*")) {
      return null;
    }
    int dot = ident.indexOf('.');
    if (dot > 0) {
      String alias = ident.substring(0, dot);
      AbstractEntityPersister p = scope.alias(alias);
      if (p != null) {
        return property(p, alias, ident.substring(dot + 1));
      }
      if (scope.derived(alias) != null) {
        return derivedColumn(scope.derived(alias), alias, ident.substring(dot + 1));
      }
      // no alias in front: a path into a component of an unaliased entity (itemKey.key0), resolved below
    }
    if (KEYWORDS.contains(ident.toUpperCase(Locale.US))) {
      return null;
    }
    for (Scope s = scope; s != null; s = s.m_parent) {
      for (AbstractEntityPersister p : s.m_unaliased) {
        Ref r = property(p, null, ident);
        if (r != null) {
          return r;
        }
      }
    }
    return null;
  }

  /**
   * alias.name, where alias is a select in FROM or JOIN: the column that select names name, typed as its value; a
   * property of several columns stands in the columns name_0, name_1, ... that the select writes for it. Null for a
   * column of unknown type.
   */
  private Ref derivedColumn(Grp sub, String alias, String name) {
    int sel = nextSig(sub, -1);
    for (List<Object> raw : selectItems(sub, listStart(sub, sel), selectListEnd(sub, sel))) {
      Grp expr = new Grp();
      String a = selectItem(raw, expr);
      Ref r = null;
      if (expr.m_items.size() == 1 && expr.m_items.get(0) instanceof Tok && ((Tok) expr.m_items.get(0)).m_kind == IDENT) {
        Tok t = (Tok) expr.m_items.get(0);
        r = resolve(t.m_text, t.m_scope);
        a = a == null && r != null ? innerName(t) : a;
      }
      if (a == null || !a.equalsIgnoreCase(name)) {
        continue;
      }
      Type type = r != null ? r.m_type : valueType(expr);
      if (type == null) {
        return null;
      }
      String[] cols = new String[r != null ? r.m_columns.length : 1];
      for (int c = 0; c < cols.length; c++) {
        cols[c] = alias + "." + (cols.length > 1 ? name + "_" + c : aliasText(name));
      }
      return new Ref(cols, type);
    }
    return null;
  }

  /**
   * The name a property column has in an inner select without alias: its property, or null.
   */
  private static String innerName(Tok t) {
    int dot = t.m_text.indexOf('.');
    String prefix = dot < 0 ? null : t.m_text.substring(0, dot);
    String name = dot < 0 ? t.m_text : t.m_scope.alias(prefix) != null || t.m_scope.derived(prefix) != null ? t.m_text.substring(dot + 1) : null;
    return name != null && name.indexOf('.') < 0 ? name : null;
  }

  private static Ref property(AbstractEntityPersister p, String alias, String path) {
    try {
      Type type = p.toType(path);
      String[] cols = p.toColumns(path);
      if (cols == null || cols.length == 0) {
        return null;
      }
      String[] qualified = new String[cols.length];
      for (int i = 0; i < cols.length; i++) {
        qualified[i] = alias != null ? alias + "." + cols[i] : cols[i];
      }
      return new Ref(qualified, type);
    }
    catch (QueryException e) {
      return null;
    }
  }

  // ---- emitting

  private void emitGroup(Grp g, StringBuilder out, boolean top) {
    String lastWord = null;
    int fromOut = -1;
    boolean inSet = false;
    for (int i = 0; i < g.m_items.size(); i++) {
      Object o = g.m_items.get(i);
      if (o instanceof Grp) {
        out.append("(");
        emitGroup((Grp) o, out, false);
        out.append(")");
        continue;
      }
      Tok t = (Tok) o;
      if (t.m_kind != IDENT) {
        int[] end = {i};
        String c = t.m_kind == PARAM && !inSet ? connection(operand(g, i), g, i, end) : null;
        out.append(c != null ? c : t.m_text);
        i = end[0];
        continue;
      }
      String up = t.m_text.toUpperCase(Locale.US);
      if ("SELECT".equals(up)) {
        fromOut = -1;
        out.append(t.m_text);
        i = emitSelectList(g, i, out, top && !m_firstSelectDone && "SELECT".equals(t.m_scope.m_kind));
        if (top) {
          m_firstSelectDone = true;
        }
        lastWord = up;
        continue;
      }
      if ("CAST".equals(up) && isFunctionCall(g, i)) {
        int k = nextSig(g, i);
        if (emitTypingCast((Grp) g.m_items.get(k), out, t.m_scope) != null) {
          i = k;
          continue;
        }
      }
      // AS alias: the alias stays as it is
      if ("AS".equals(up)) {
        out.append(t.m_text);
        int k = nextSig(g, i);
        if (k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).m_kind == IDENT) {
          for (int m = i + 1; m <= k; m++) {
            out.append(((Tok) g.m_items.get(m)).m_text);
          }
          i = k;
        }
        continue;
      }
      SQLFunction function = isFunctionCall(g, i) ? m_factory.getSessionFactoryImplementor().getSqlFunctionRegistry().findSQLFunction(up) : null;
      SQLFunction dialectFunction = m_factory.getSessionFactoryImplementor().getDialect().getFunctions().get(up.toLowerCase(Locale.US));
      // in place of a function of the dialect (datediff), a call in the database's own form, its unit first
      // (DATEDIFF('SECOND', a, b), as QL writes it), stays as it is
      if (function != null && !(function instanceof StandardSQLFunction) && function != dialectFunction && (dialectFunction == null || !isStringFirst((Grp) g.m_items.get(nextSig(g, i))))) {
        int k = nextSig(g, i);
        StringBuilder args = new StringBuilder();
        emitGroup((Grp) g.m_items.get(k), args, false);
        List<String> argList = new ArrayList<String>();
        for (String a : args.toString().split(",(?=(?:[^']*'[^']*')*[^']*$)")) {
          argList.add(a.trim());
        }
        out.append(function.render(null, argList, m_factory.getSessionFactoryImplementor()));
        i = k;
        continue;
      }
      if (KEYWORDS.contains(up) || isFunctionCall(g, i)) {
        int k = "FULL".equals(up) && fromOut >= 0 ? emitFullJoin(g, i, out, out.substring(fromOut).trim()) : -1;
        if (k >= 0) {
          i = k;
          lastWord = null;
          continue;
        }
        out.append(t.m_text);
        fromOut = "FROM".equals(up) ? out.length() : fromOut;
        // an update's assignments (SET a = :b) compare nothing
        inSet = "SET".equals(up) || inSet && !"WHERE".equals(up);
        lastWord = up;
        continue;
      }
      AbstractEntityPersister p = entity(t.m_text);
      if (p != null) {
        emitTable(p, aliasAfter(g, i), t.m_scope, out);
        continue;
      }
      if ("JOIN".equals(lastWord) && t.m_text.indexOf('.') > 0) {
        Join j = implicitJoin(t.m_text, t.m_scope);
        String alias = aliasAfter(g, i);
        if (j != null && alias != null) {
          emitTable(j.m_target, alias, t.m_scope, out);
          // skip to the alias, then write or extend the ON clause
          int k = nextSig(g, i);
          if (((Tok) g.m_items.get(k)).isWord("AS")) {
            k = nextSig(g, k);
          }
          out.append(" ").append(alias).append(" ON ").append(joinCondition(j, alias));
          int on = nextSig(g, k);
          if (on >= 0 && g.m_items.get(on) instanceof Tok && ((Tok) g.m_items.get(on)).isWord("ON")) {
            out.append(" AND");
            i = on;
          }
          else {
            i = k;
          }
          lastWord = null;
          continue;
        }
      }
      lastWord = null;
      Ref r = resolve(t.m_text, t.m_scope);
      if (r == null) {
        out.append(t.m_text);
        continue;
      }
      // property = property or bind, property IN (list bind): column connection
      int[] end = {i};
      String conn = inSet ? null : connection(r, g, i, end);
      conn = conn != null || inSet ? conn : inList(r, g, i, end);
      if (conn != null) {
        out.append(conn);
        i = end[0];
        continue;
      }
      retypeBind(r, g, i);
      // a key kept in one number column stores "no key" as 0: IS [NOT] NULL on it means 0 as well
      int is = nextSig(g, i);
      if (r.m_columns.length == 1 && isKeyType(r.m_type) && is >= 0 && g.m_items.get(is) instanceof Tok && ((Tok) g.m_items.get(is)).isWord("IS")) {
        int k = nextSig(g, is);
        boolean not = k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("NOT");
        int n = not ? nextSig(g, k) : k;
        if (n >= 0 && g.m_items.get(n) instanceof Tok && ((Tok) g.m_items.get(n)).isWord("NULL")) {
          String c = r.m_columns[0];
          out.append(not ? "(" + c + " IS NOT NULL AND " + c + " <> 0)" : "(" + c + " IS NULL OR " + c + " = 0)");
          i = n;
          continue;
        }
      }
      out.append(isInsertColumnList(g, t) ? join(r.m_columns) : r.text());
    }
  }

  /**
   * The operand r at i, then "=" or "<>", then another operand: the comparison through the table column connection
   * with the types of both (negated for "<>"); end[0] becomes the index of the second operand. Null otherwise.
   */
  private String connection(Ref r, Grp g, int i, int[] end) {
    int op = nextSig(g, i);
    if (r == null || op < 0 || !(g.m_items.get(op) instanceof Tok)) {
      return null;
    }
    String o = ((Tok) g.m_items.get(op)).m_text;
    boolean ne = "<".equals(o) && op + 1 < g.m_items.size() && g.m_items.get(op + 1) instanceof Tok && ">".equals(((Tok) g.m_items.get(op + 1)).m_text);
    int k = ne || "=".equals(o) ? nextSig(g, ne ? op + 1 : op) : -1;
    Ref r2 = k >= 0 ? operand(g, k) : null;
    if (r2 == null) {
      return null;
    }
    end[0] = k;
    String c = m_factory.getTableColumnConnectionImplementor().connectColumnAndColumn(r.m_type, r.m_columns, r2.m_type, r2.m_columns);
    return ne ? "NOT (" + c + ")" : c;
  }

  /**
   * The property r at i, then [NOT] IN and a list bind in parentheses: the comparison with the list's element type
   * through the table column connection, the column that meets the bind taking the list (IN); end[0] becomes the index
   * of the parentheses. Null otherwise.
   */
  private String inList(Ref r, Grp g, int i, int[] end) {
    int k = nextSig(g, i);
    boolean not = k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("NOT");
    k = not ? nextSig(g, k) : k;
    int l = k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("IN") ? nextSig(g, k) : -1;
    Grp list = l >= 0 && g.m_items.get(l) instanceof Grp ? (Grp) g.m_items.get(l) : null;
    int b = list != null ? nextSig(list, -1) : -1;
    Ref r2 = b >= 0 && nextSig(list, b) < 0 && list.m_items.get(b) instanceof Tok && ((Tok) list.m_items.get(b)).m_kind == PARAM ? operand(list, b) : null;
    String c = r2 != null ? m_factory.getTableColumnConnectionImplementor().connectColumnAndColumn(r.m_type, r.m_columns, r2.m_type, r2.m_columns) : "";
    String bind = r2 != null ? r2.m_columns[0] : null;
    if (bind == null || !c.contains(" = " + bind)) {
      return null;
    }
    end[0] = l;
    c = c.replace(" = " + bind, " IN (" + bind + ")");
    return not ? "NOT (" + c + ")" : c;
  }

  /**
   * A bind compared (= or IN) with the property r of several columns at i, whose own type spans another number of
   * columns (the key of one domain against a generic item key), is written with the property's type.
   */
  private void retypeBind(Ref r, Grp g, int i) {
    int k = nextSig(g, i);
    boolean in = k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("IN");
    if (r.m_columns.length < 2 || !in && !(k >= 0 && g.m_items.get(k) instanceof Tok && "=".equals(((Tok) g.m_items.get(k)).m_text))) {
      return;
    }
    int b = nextSig(g, k);
    Grp h = in && b >= 0 && g.m_items.get(b) instanceof Grp ? (Grp) g.m_items.get(b) : g;
    b = h != g ? nextSig(h, -1) : b;
    Tok t = b >= 0 && h.m_items.get(b) instanceof Tok ? (Tok) h.m_items.get(b) : null;
    Type type = t != null && t.m_kind == PARAM && m_bindTypes != null ? m_bindTypes.apply(t.m_text.substring(1)) : null;
    if (type != null && type.getColumnSpan(m_factory.getSessionFactoryImplementor()) != r.m_columns.length) {
      m_bindRetypes.put(t.m_text.substring(1), r.m_type);
    }
  }

  /**
   * The property at k, or the bind at k when it has a type of one column (its one column is the bind); else null.
   */
  private Ref operand(Grp g, int k) {
    Tok t = g.m_items.get(k) instanceof Tok ? (Tok) g.m_items.get(k) : null;
    if (t != null && t.m_kind == IDENT) {
      return isFunctionCall(g, k) ? null : resolve(t.m_text, t.m_scope);
    }
    Type type = t != null && t.m_kind == PARAM && m_bindTypes != null ? m_bindTypes.apply(t.m_text.substring(1)) : null;
    return type != null && type.getColumnSpan(m_factory.getSessionFactoryImplementor()) == 1 ? new Ref(new String[]{t.m_text}, type) : null;
  }

  private static final Set<String> JOIN_END = new HashSet<String>(Arrays.asList(
      "JOIN", "LEFT", "RIGHT", "INNER", "CROSS", "FULL", "WHERE", "GROUP", "HAVING", "ORDER", "UNION", "INTERSECT", "EXCEPT", "MINUS", "LIMIT", "OFFSET"));

  /**
   * FULL [OUTER] JOIN at i of an entity or implicit join to the tables before it (x), which the database lacks, as
   * joins that give the same rows under the same aliases: x RIGHT JOIN a driver of two rows, the first taking each row
   * of x, the second none; the table LEFT JOIN on the condition for the first, on "no row of x meets it" for the
   * second; a last join drops the empty row a side has when it finds nothing (x empty, each row of the table met).
   * Returns the index of the last item it covers, or -1 when the joined table is no entity.
   */
  private int emitFullJoin(Grp g, int i, StringBuilder out, String x) {
    int k = nextSig(g, i);
    k = k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("OUTER") ? nextSig(g, k) : k;
    int t = k >= 0 && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("JOIN") ? nextSig(g, k) : -1;
    if (t < 0 || !(g.m_items.get(t) instanceof Tok)) {
      return -1;
    }
    Tok table = (Tok) g.m_items.get(t);
    String alias = aliasAfter(g, t);
    Join j = alias != null && table.m_text.indexOf('.') > 0 ? implicitJoin(table.m_text, table.m_scope) : null;
    AbstractEntityPersister p = j != null ? j.m_target : entity(table.m_text);
    if (p == null) {
      return -1;
    }
    int a = alias == null ? t : nextSig(g, t);
    a = alias != null && ((Tok) g.m_items.get(a)).isWord("AS") ? nextSig(g, a) : a;
    int on = nextSig(g, a);
    int end = a + 1;
    List<String> cond = new ArrayList<String>();
    if (j != null) {
      cond.add(joinCondition(j, alias));
    }
    if (on >= 0 && g.m_items.get(on) instanceof Tok && ((Tok) g.m_items.get(on)).isWord("ON")) {
      end = on + 1;
      while (end < g.m_items.size() && !(g.m_items.get(end) instanceof Tok && !isFunctionCall(g, end)
          && (JOIN_END.contains(((Tok) g.m_items.get(end)).m_text.toUpperCase(Locale.US)) || ",".equals(((Tok) g.m_items.get(end)).m_text)))) {
        end++;
      }
      Grp c = new Grp();
      c.m_items.addAll(g.m_items.subList(on + 1, end));
      StringBuilder text = new StringBuilder();
      emitGroup(c, text, false);
      cond.add(text.toString().trim());
    }
    String on1 = cond.isEmpty() ? "1=1" : "(" + String.join(") AND (", cond) + ")";
    String d = "fo__" + (++m_seq);
    String key = (alias != null ? alias : p.getTableName()) + "." + p.getIdentifierColumnNames()[0];
    out.append(" RIGHT JOIN (SELECT 1 AS S UNION ALL SELECT 2 AS S) ").append(d).append(" ON ").append(d).append(".S = 1 LEFT JOIN ");
    emitTable(p, alias, table.m_scope, out);
    out.append(alias != null ? " " + alias : "").append(" ON (").append(d).append(".S = 1 AND ").append(on1).append(") OR (").append(d).append(".S = 2 AND NOT EXISTS (SELECT 1 FROM ").append(x)
        .append(" WHERE ").append(on1).append(")) JOIN (SELECT 1 AS S) ").append(d).append("_2 ON (").append(d).append(".S = 1 AND EXISTS (SELECT 1 FROM ").append(x).append(")) OR (").append(d)
        .append(".S = 2 AND ").append(key).append(" IS NOT NULL) ");
    return end - 1;
  }

  /**
   * A custom type that keeps an object other than a number in one numeric column: a key.
   */
  private static boolean isKeyType(Type type) {
    if (!(type instanceof CustomType) || Number.class.isAssignableFrom(type.getReturnedClass())) {
      return false;
    }
    int[] sqlTypes = ((CustomType) type).sqlTypes(null);
    return sqlTypes.length == 1 && (sqlTypes[0] == java.sql.Types.BIGINT || sqlTypes[0] == java.sql.Types.NUMERIC || sqlTypes[0] == java.sql.Types.INTEGER || sqlTypes[0] == java.sql.Types.DECIMAL);
  }

  private static boolean isInsertColumnList(Grp g, Tok t) {
    return t.m_scope != null && t.m_scope.m_parent != null && "INSERT".equals(t.m_scope.m_parent.m_kind) && t.m_scope.m_kind == null;
  }

  private static String join(String[] cols) {
    StringBuilder buf = new StringBuilder();
    for (String c : cols) {
      buf.append(buf.length() > 0 ? ", " : "").append(c);
    }
    return buf.toString();
  }

  /**
   * Writes a table, replaced by its allowed rows when a row level constraint applies.
   */
  private void emitTable(AbstractEntityPersister p, String alias, Scope scope, StringBuilder out) {
    String table = p.getTableName();
    String constraint = null;
    if (m_rowLevel && scope != null && scope.isSelect() && (alias == null || !m_disabledAliases.contains(alias.toUpperCase(Locale.US)))) {
      RowLevelAccessType type = alias != null ? m_aliasAccessTypes.get(alias.toUpperCase(Locale.US)) : null;
      constraint = m_factory.getRowLevelConstraint(p.getMappedClass(), type != null ? type : m_accessType);
    }
    if (constraint == null) {
      out.append(table);
      return;
    }
    String rowAlias = "rl__" + (++m_seq);
    String entityName = p.getMappedClass().getSimpleName();
    String sub = "SELECT * FROM " + entityName + " AS " + rowAlias + " WHERE " + constraint.replace(PLACE_HOLDER, rowAlias);
    String text = new Sql92Translator(m_factory, false, m_accessType, null).translate(sub);
    out.append("(").append(text).append(")");
    if (alias == null) {
      out.append(" ").append(table);
    }
  }

  /**
   * CAST(expr AS T) where T is a Hibernate type name: writes (expr) and returns the type; null if T is an SQL type.
   */
  private Type emitTypingCast(Grp g, StringBuilder out, Scope scope) {
    Type type = castType(g);
    if (type == null) {
      return null;
    }
    Grp inner = new Grp();
    inner.m_items.addAll(g.m_items.subList(0, prevSig(g, prevSig(g, g.m_items.size()))));
    out.append("(");
    emitGroup(inner, out, false);
    out.append(")");
    return type;
  }

  /**
   * The Hibernate type T of the arguments "expr AS T" of a CAST; null if T is an SQL type.
   */
  private Type castType(Grp g) {
    int last = -1;
    for (int k = g.m_items.size() - 1; k >= 0; k--) {
      Object o = g.m_items.get(k);
      if (o instanceof Grp || ((Tok) o).m_kind != WS) {
        last = k;
        break;
      }
    }
    if (last < 0 || !(g.m_items.get(last) instanceof Tok) || ((Tok) g.m_items.get(last)).m_kind != IDENT) {
      return null;
    }
    int as = prevSig(g, last);
    if (as < 0 || !(g.m_items.get(as) instanceof Tok) || !((Tok) g.m_items.get(as)).isWord("AS")) {
      return null;
    }
    String typeName = ((Tok) g.m_items.get(last)).m_text;
    if (SQL_TYPES.contains(typeName.toUpperCase(Locale.US))) {
      return null;
    }
    return m_factory.getSessionFactoryImplementor().getTypeResolver().heuristicType(typeName);
  }

  /**
   * Writes the select list after SELECT at index i; returns the index of its last item. For the outermost select the
   * columns get aliases and types.
   */
  private int emitSelectList(Grp g, int i, StringBuilder out, boolean record) {
    int start = i + 1;
    int end = selectListEnd(g, i);
    // DISTINCT stays in front
    int k = nextSig(g, i);
    if (k >= 0 && k < end && g.m_items.get(k) instanceof Tok && ((Tok) g.m_items.get(k)).isWord("DISTINCT")) {
      for (int m = start; m <= k; m++) {
        out.append(((Tok) g.m_items.get(m)).m_text);
      }
      start = k + 1;
    }
    List<List<Object>> items = selectItems(g, start, end);
    out.append(" ");
    for (int n = 0; n < items.size(); n++) {
      if (n > 0) {
        out.append(", ");
      }
      emitSelectItem(items.get(n), out, record, items.size());
    }
    out.append(" ");
    return end - 1;
  }

  /**
   * The end (exclusive) of the select list after SELECT at index i.
   */
  private static int selectListEnd(Grp g, int i) {
    int end = i + 1;
    while (end < g.m_items.size()) {
      Object o = g.m_items.get(end);
      if (o instanceof Tok && ((Tok) o).m_kind == IDENT) {
        String w = ((Tok) o).m_text.toUpperCase(Locale.US);
        // after AS such a word is a column alias ("AS order")
        if (("FROM".equals(w) || "UNION".equals(w) || "INTERSECT".equals(w) || "EXCEPT".equals(w) || "WHERE".equals(w) || "ORDER".equals(w)) && !isWordBefore(g, end, "AS")) {
          break;
        }
      }
      end++;
    }
    return end;
  }

  private static List<List<Object>> selectItems(Grp g, int start, int end) {
    List<List<Object>> items = new ArrayList<List<Object>>();
    List<Object> cur = new ArrayList<Object>();
    for (int m = start; m < end; m++) {
      Object o = g.m_items.get(m);
      if (o instanceof Tok && ",".equals(((Tok) o).m_text)) {
        items.add(cur);
        cur = new ArrayList<Object>();
      }
      else {
        cur.add(o);
      }
    }
    items.add(cur);
    return items;
  }

  /**
   * Puts the expression of a select item into expr, without the spaces around it; returns its alias ("... AS alias")
   * or null.
   */
  private static String selectItem(List<Object> raw, Grp expr) {
    List<Object> item = new ArrayList<Object>();
    for (Object o : raw) {
      if (!(o instanceof Tok) || ((Tok) o).m_kind != WS || !item.isEmpty()) {
        item.add(o);
      }
    }
    while (!item.isEmpty() && item.get(item.size() - 1) instanceof Tok && ((Tok) item.get(item.size() - 1)).m_kind == WS) {
      item.remove(item.size() - 1);
    }
    Grp g = new Grp();
    g.m_items.addAll(item);
    // trailing "AS alias", a word or a number
    int last = g.m_items.size() - 1;
    if (last >= 2 && g.m_items.get(last) instanceof Tok && (((Tok) g.m_items.get(last)).m_kind == IDENT || ((Tok) g.m_items.get(last)).m_text.matches("\\d+"))) {
      int as = prevSig(g, last);
      if (as >= 0 && g.m_items.get(as) instanceof Tok && ((Tok) g.m_items.get(as)).isWord("AS")) {
        expr.m_items.addAll(g.m_items.subList(0, as));
        while (!expr.m_items.isEmpty() && expr.m_items.get(expr.m_items.size() - 1) instanceof Tok && ((Tok) expr.m_items.get(expr.m_items.size() - 1)).m_kind == WS) {
          expr.m_items.remove(expr.m_items.size() - 1);
        }
        return ((Tok) g.m_items.get(last)).m_text;
      }
    }
    expr.m_items.addAll(item);
    return null;
  }

  /**
   * The type of a value that the select types: a property of one column; a CAST to a Hibernate type; COUNT, a long;
   * MIN, MAX or COALESCE of a property of one column; a CASE, by the type its typed results (THEN, ELSE) share; a
   * select of one such value; any of them in parentheses. Null otherwise.
   */
  private Type valueType(Grp g) {
    int first = nextSig(g, -1);
    Object o = first >= 0 ? g.m_items.get(first) : null;
    if (o != null && nextSig(g, first) < 0) {
      if (o instanceof Grp) {
        int sel = nextSig((Grp) o, -1);
        return sel >= 0 && ((Grp) o).m_items.get(sel) instanceof Tok && ((Tok) ((Grp) o).m_items.get(sel)).isWord("SELECT") ? selectType((Grp) o, sel) : valueType((Grp) o);
      }
      Ref r = ((Tok) o).m_kind == IDENT ? resolve(((Tok) o).m_text, ((Tok) o).m_scope) : null;
      return r != null && r.m_columns.length == 1 ? r.m_type : null;
    }
    if (o instanceof Tok && ((Tok) o).isWord("CASE")) {
      return caseType(g, first);
    }
    if (g.m_items.size() != 2 || !(g.m_items.get(0) instanceof Tok) || !(g.m_items.get(1) instanceof Grp)) {
      return null;
    }
    String fn = ((Tok) g.m_items.get(0)).m_text.toUpperCase(Locale.US);
    Grp args = (Grp) g.m_items.get(1);
    if ("CAST".equals(fn)) {
      return castType(args);
    }
    if ("COUNT".equals(fn)) {
      return StandardBasicTypes.LONG;
    }
    if ("MIN".equals(fn) || "MAX".equals(fn) || "COALESCE".equals(fn)) {
      int k = nextSig(args, -1);
      if (k >= 0 && args.m_items.get(k) instanceof Tok && ((Tok) args.m_items.get(k)).m_kind == IDENT) {
        Tok a = (Tok) args.m_items.get(k);
        Ref r = isFunctionCall(args, k) ? null : resolve(a.m_text, a.m_scope);
        if (r != null && r.m_columns.length == 1) {
          return r.m_type;
        }
      }
    }
    return null;
  }

  /**
   * The type the results of the CASE at k share; null if none is typed or two differ.
   */
  private Type caseType(Grp g, int k) {
    Type type = null;
    Grp result = null;
    int depth = 0;
    for (int m = k + 1; m < g.m_items.size(); m++) {
      Object o = g.m_items.get(m);
      Tok t = o instanceof Tok ? (Tok) o : null;
      if (depth == 0 && t != null && (t.isWord("WHEN") || t.isWord("THEN") || t.isWord("ELSE") || t.isWord("END"))) {
        Type r = result != null ? valueType(result) : null;
        if (r != null && type != null && r.getReturnedClass() != type.getReturnedClass()) {
          return null;
        }
        type = r != null ? r : type;
        result = t.isWord("THEN") || t.isWord("ELSE") ? new Grp() : null;
        continue;
      }
      depth += t != null && t.isWord("CASE") ? 1 : t != null && t.isWord("END") ? -1 : 0;
      if (result != null) {
        result.m_items.add(o);
      }
    }
    return type;
  }

  /**
   * The type of the one value that the select at sel gives; null for several.
   */
  private Type selectType(Grp sub, int sel) {
    List<List<Object>> items = selectItems(sub, listStart(sub, sel), selectListEnd(sub, sel));
    Grp expr = new Grp();
    selectItem(items.get(0), expr);
    return items.size() == 1 ? valueType(expr) : null;
  }

  /**
   * The start of the select list after SELECT at sel, behind DISTINCT.
   */
  private static int listStart(Grp sub, int sel) {
    int k = nextSig(sub, sel);
    return k >= 0 && sub.m_items.get(k) instanceof Tok && ((Tok) sub.m_items.get(k)).isWord("DISTINCT") ? k + 1 : sel + 1;
  }

  private void emitSelectItem(List<Object> raw, StringBuilder out, boolean record, int itemCount) {
    Grp g = new Grp();
    String alias = selectItem(raw, g);
    Type type = null;
    StringBuilder text = new StringBuilder();
    if (g.m_items.size() == 1 && g.m_items.get(0) instanceof Tok && "*".equals(((Tok) g.m_items.get(0)).m_text)) {
      out.append("*");
      if (record) {
        m_star = true;
        if (itemCount == 1) {
          m_entitySelect = starEntity(scopeOf(raw));
        }
      }
      return;
    }
    if (g.m_items.size() == 1 && g.m_items.get(0) instanceof Tok && ((Tok) g.m_items.get(0)).m_kind == IDENT) {
      Tok t = (Tok) g.m_items.get(0);
      // a bare entity alias selects the entity
      AbstractEntityPersister p = t.m_text.indexOf('.') < 0 && t.m_scope != null ? t.m_scope.alias(t.m_text) : null;
      if (p != null) {
        out.append(t.m_text).append(".*");
        if (record) {
          m_entitySelect = p;
          // beside other values the entity is a column of the row, read from its own columns
          m_star = itemCount == 1;
          if (!m_star) {
            m_columns.add(new SelectColumn(t.m_text, p.getEntityMetamodel().getEntityType(), null, null));
          }
        }
        return;
      }
      if (t.m_text.endsWith(".*")) {
        AbstractEntityPersister e = record && itemCount > 1 && t.m_scope != null ? t.m_scope.alias(t.m_text.substring(0, t.m_text.length() - 2)) : null;
        if (e != null) {
          // beside other values "a.*" is the entity as a column of the row, its columns under aliases of their own
          out.append('{').append(t.m_text).append('}');
          m_columns.add(new SelectColumn(t.m_text.substring(0, t.m_text.length() - 2), e.getEntityMetamodel().getEntityType(), null, null));
          return;
        }
        out.append(t.m_text);
        if (record) {
          m_star = true;
          if (itemCount == 1) {
            m_entitySelect = t.m_scope != null ? t.m_scope.alias(t.m_text.substring(0, t.m_text.length() - 2)) : null;
          }
        }
        return;
      }
      Ref r = resolve(t.m_text, t.m_scope);
      // in an inner select a property column is named by its property (the outer select reads "Y.cityKey")
      String name = record || alias != null || r == null ? alias : innerName(t);
      if (r != null && r.m_columns.length > 1) {
        String a = name != null ? name : "c__" + (m_columns.size() + 1);
        String[] colAliases = new String[r.m_columns.length];
        for (int c = 0; c < colAliases.length; c++) {
          colAliases[c] = a + "_" + c;
          out.append(c > 0 ? ", " : "").append(r.m_columns[c]).append(" AS ").append(colAliases[c]);
        }
        if (record) {
          m_columns.add(new SelectColumn(a, r.m_type, colAliases, null));
        }
        return;
      }
      if (r != null) {
        type = r.m_type;
        alias = name;
      }
    }
    else if (g.m_items.size() == 2 && g.m_items.get(0) instanceof Tok && g.m_items.get(1) instanceof Grp) {
      Tok f = (Tok) g.m_items.get(0);
      String fn = f.m_text.toUpperCase(Locale.US);
      Grp args = (Grp) g.m_items.get(1);
      if ("NEW_OBJECT_ARRAY".equals(fn)) {
        emitArrayColumns(args, alias, out, record);
        return;
      }
      type = "CAST".equals(fn) ? emitTypingCast(args, text, f.m_scope) : valueType(g);
    }
    else if (g.m_items.size() == 1 && operand(g, 0) != null && ((Tok) g.m_items.get(0)).m_kind == PARAM) {
      // the database types no bare bind in a select list (a union's or an inner select's column): it is cast to its type
      Ref b = operand(g, 0);
      text.append("CAST(").append(b.m_columns[0]).append(" AS ").append(JDBCType.valueOf(b.m_type.sqlTypes(m_factory.getSessionFactoryImplementor())[0]).getName()).append(")");
    }
    else {
      type = valueType(g);
    }
    if (text.length() == 0) {
      emitGroup(g, text, false);
    }
    out.append(text);
    if (record) {
      String a = alias != null ? alias : "c__" + (m_columns.size() + 1);
      out.append(" AS ").append(aliasText(a));
      m_columns.add(new SelectColumn(a, type, null, null));
    }
    else if (alias != null) {
      out.append(" AS ").append(aliasText(alias));
    }
  }

  /**
   * A column alias that is a word of the SQL syntax ("order") or a number stands quoted, in the upper case of unquoted names.
   */
  private static String aliasText(String alias) {
    String up = alias.toUpperCase(Locale.US);
    return KEYWORDS.contains(up) || Character.isDigit(up.charAt(0)) ? "\"" + up + "\"" : alias;
  }

  /**
   * NEW_OBJECT_ARRAY(class, a, b, ...): each value becomes a column of its own.
   */
  private void emitArrayColumns(Grp args, String alias, StringBuilder out, boolean record) {
    List<Grp> parts = new ArrayList<Grp>();
    Grp cur = new Grp();
    for (Object o : args.m_items) {
      if (o instanceof Tok && ",".equals(((Tok) o).m_text)) {
        parts.add(cur);
        cur = new Grp();
      }
      else {
        cur.m_items.add(o);
      }
    }
    parts.add(cur);
    String elementClass = new StringBuilder(partText(parts.get(0))).toString().trim();
    String a = alias != null ? alias : "c__" + (m_columns.size() + 1);
    String[] colAliases = new String[parts.size() - 1];
    for (int k = 1; k < parts.size(); k++) {
      colAliases[k - 1] = a + "_" + (k - 1);
      StringBuilder text = new StringBuilder();
      emitGroup(parts.get(k), text, false);
      out.append(k > 1 ? ", " : "").append(text.toString().trim()).append(" AS ").append(colAliases[k - 1]);
    }
    if (record) {
      m_columns.add(new SelectColumn(a, null, colAliases, elementClass));
    }
  }

  private static String partText(Grp g) {
    StringBuilder buf = new StringBuilder();
    for (Object o : g.m_items) {
      if (o instanceof Tok) {
        buf.append(((Tok) o).m_text);
      }
    }
    return buf.toString();
  }

  private static Scope scopeOf(List<Object> items) {
    for (Object o : items) {
      if (o instanceof Tok && ((Tok) o).m_scope != null) {
        return ((Tok) o).m_scope;
      }
    }
    return null;
  }

  /**
   * For "*": the entity when the select reads exactly one entity table.
   */
  private static AbstractEntityPersister starEntity(Scope s) {
    if (s == null) {
      return null;
    }
    Set<AbstractEntityPersister> all = new HashSet<AbstractEntityPersister>(s.m_unaliased);
    all.addAll(s.m_aliases.values());
    return all.size() == 1 ? all.iterator().next() : null;
  }
}
