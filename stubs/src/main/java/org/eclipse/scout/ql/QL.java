// Stand-in for the framework's query language builder (org.eclipse.scout.ql.QL), written from its callers.
package org.eclipse.scout.ql;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.impl.CaseStatement;
import org.eclipse.scout.ql.impl.Condition;
import org.eclipse.scout.ql.impl.Contribution;
import org.eclipse.scout.ql.impl.ModifyStatement;
import org.eclipse.scout.ql.impl.QLText;
import org.eclipse.scout.ql.impl.SelectStatement;

/**
 * Builds query text in entity terms: tables are entity names ("BsiPerson AS p"), columns are property paths
 * ("p.lastName"), values are bind names (":b__1") or literals. The SQL92 session of rt.persistence translates the text
 * to the database's tables and columns. Expressions come back as text, conditions as {@link ICondition}, statements
 * as fluent objects whose {@link Object#toString()} is their text.
 */
public final class QL {

  /** The key value that stands for "no key": key columns hold 0 where they refer to nothing. */
  public static final String NULL_KEY = "0";
  /** Typed NULL values. */
  public static final String NULL_LONG = "CAST(NULL AS BIGINT)";
  public static final String NULL_STRING = "CAST(NULL AS VARCHAR)";
  public static final String NULL_DATE = "CAST(NULL AS TIMESTAMP)";
  public static final String NULL_DOUBLE = "CAST(NULL AS DOUBLE)";
  /** The SQL boolean literals; the database compares, sums and stores them as 1 and 0 in numeric columns. */
  public static final String TRUE = "TRUE";
  public static final String FALSE = "FALSE";

  private QL() {
  }

  // ---- parts

  /** Text of a complete statement. */
  public interface IComplete extends CharSequence {
  }

  public interface ICondition extends CharSequence {
  }

  public interface ISelectElement extends CharSequence {
    CharSequence getColumn();

    CharSequence getAlias();

    AggregationType getAggregationType();

    void setAggregationType(AggregationType aggregationType);
  }

  public interface IJoin {
    JoinType getJoinType();
  }

  /**
   * A fluent select. The After* types name the clause a statement was built up to; every one of them allows all
   * further calls and the calls return {@link ISelectStatementAfterSelect}, which is each of them.
   */
  public interface ISelectStatement extends IComplete {
    ISelectStatementAfterSelect from(CharSequence... tables);

    ISelectStatementAfterSelect join(CharSequence table, ICondition... conditions);

    ISelectStatementAfterSelect join(JoinType joinType, CharSequence table, ICondition... conditions);

    ISelectStatementAfterSelect leftOuterJoin(CharSequence table, ICondition... conditions);

    ISelectStatementAfterSelect joinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

    ISelectStatementAfterSelect leftOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

    ISelectStatementAfterSelect fullOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

    ISelectStatementAfterSelect crossJoin(CharSequence table);

    ISelectStatementAfterSelect where(CharSequence... conditions);

    ISelectStatementAfterSelect groupBy(CharSequence... expressions);

    ISelectStatementAfterSelect having(CharSequence... conditions);

    ISelectStatementAfterSelect orderBy(CharSequence... expressions);

    ISelectStatementAfterSelect unionSelect(CharSequence... columns);

    ISelectStatementAfterSelect unionAllSelect(CharSequence... columns);

    ISelectStatementAfterSelect unionAllSelectDistinct(CharSequence... columns);

    ISelectStatementAfterSelect unionSelectDistinct(CharSequence... columns);

    ISelectStatementAfterSelect intersectSelect(CharSequence... columns);

    @SuppressWarnings("rawtypes")
    IContribution toContribution();
  }

  public interface ISelectStatementAfterFrom extends ISelectStatement {
  }

  public interface ISelectStatementAfterWhere extends ISelectStatement {
  }

  public interface ISelectStatementAfterGroupBy extends ISelectStatement {
  }

  public interface ISelectStatementAfterHaving extends ISelectStatement {
  }

  public interface ISelectStatementAfterOrderBy extends ISelectStatement {
  }

  public interface ISelectStatementAfterSelect extends ISelectStatementAfterFrom, ISelectStatementAfterWhere, ISelectStatementAfterGroupBy, ISelectStatementAfterHaving, ISelectStatementAfterOrderBy {
  }

  /**
   * [NOT] EXISTS (SELECT 1 FROM table ...): a select that is a condition.
   */
  public interface IExistsStatement extends ISelectStatementAfterSelect, ICondition {
    @Override
    IExistsStatement where(CharSequence... conditions);

    @Override
    IExistsStatement join(CharSequence table, ICondition... conditions);

    @Override
    IExistsStatement join(JoinType joinType, CharSequence table, ICondition... conditions);

    @Override
    IExistsStatement leftOuterJoin(CharSequence table, ICondition... conditions);

    @Override
    IExistsStatement joinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

    @Override
    IExistsStatement leftOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

    @Override
    IExistsStatement crossJoin(CharSequence table);

    @Override
    IExistsStatement from(CharSequence... tables);

    @Override
    IExistsStatement unionSelect(CharSequence... columns);

    @Override
    IExistsStatement unionAllSelect(CharSequence... columns);
  }

  public interface IInsertStatement {
    IInsertStatementAfterColumns columns(CharSequence... columns);

    /**
     * Column and value of an INSERT ... VALUES.
     */
    IInsertStatementAfterSet set(CharSequence column, Object value);
  }

  public interface IInsertStatementAfterSet extends IInsertStatement, IComplete {
  }

  public interface IInsertStatementAfterColumns extends IInsertStatement {
    ISelectStatementAfterSelect select(CharSequence... columns);

    ISelectStatementAfterSelect selectDistinct(CharSequence... columns);

    IInsertStatementAfterValues values(Object... values);
  }

  public interface IInsertStatementAfterValues extends IComplete {
  }

  public interface IUpdateStatement {
    IUpdateStatementAfterSet set(CharSequence column, Object value);
  }

  public interface IUpdateStatementAfterSet extends IUpdateStatement, IComplete {
    IUpdateStatementAfterWhere where(CharSequence... conditions);
  }

  public interface IUpdateStatementAfterWhere extends IComplete {
    IUpdateStatementAfterWhere where(CharSequence... conditions);
  }

  public interface IDeleteStatement extends IComplete {
    IDeleteStatementAfterWhere where(CharSequence... conditions);
  }

  public interface IDeleteStatementAfterWhere extends IDeleteStatement {
  }

  public interface ISearchedCaseStatementAfterCase {
    ISearchedCaseStatementAfterWhen when(Object condition, Object value);
  }

  public interface ISearchedCaseStatementAfterWhen extends ISearchedCaseStatementAfterCase, CharSequence {
    ISearchedCaseStatementAfterElse otherwise(Object value);
  }

  public interface ISearchedCaseStatementAfterElse extends IComplete {
  }

  /**
   * A simple case: WHEN calls add branches to the same statement, so a caller may add them in a loop and go on with
   * the statement it started with.
   */
  public interface ISimpleCaseStatementAfterCase extends CharSequence {
    ISimpleCaseStatementAfterWhen when(Object value, Object result);

    ISearchedCaseStatementAfterElse otherwise(Object value);
  }

  public interface ISimpleCaseStatementAfterWhen extends ISimpleCaseStatementAfterCase {
  }

  // ---- statements

  public static ISelectStatementAfterSelect select(CharSequence... columns) {
    return new SelectStatement("", "").select(false, columns);
  }

  public static ISelectStatementAfterSelect selectDistinct(CharSequence... columns) {
    return new SelectStatement("", "").select(true, columns);
  }

  /**
   * A select without parts; union parts added to it make up the statement.
   */
  public static ISelectStatement emptySelect() {
    return new SelectStatement("", "");
  }

  public static IContribution<?> contribution() {
    return new Contribution();
  }

  public static IInsertStatement insertInto(CharSequence table) {
    return new ModifyStatement("INSERT", table);
  }

  public static IUpdateStatement update(CharSequence table) {
    return new ModifyStatement("UPDATE", table);
  }

  public static IDeleteStatement deleteFrom(CharSequence table) {
    return new ModifyStatement("DELETE", table);
  }

  /**
   * EXISTS (SELECT 1 FROM table ...); conditions follow through where.
   */
  public static IExistsStatement existsInTable(CharSequence table) {
    return new SelectStatement("EXISTS (", ")").select(false).from(table);
  }

  public static IExistsStatement notExistsInTable(CharSequence table) {
    return new SelectStatement("NOT EXISTS (", ")").select(false).from(table);
  }

  // ---- select columns

  /**
   * A column that a grouping select groups by (NOT_AGGREGATED); {@link #as(CharSequence, CharSequence)} only names it.
   */
  public static ISelectElement col(CharSequence column) {
    return new SelectElement(column, null, AggregationType.NOT_AGGREGATED);
  }

  public static ISelectElement col(CharSequence column, CharSequence alias) {
    return new SelectElement(column, alias, AggregationType.NOT_AGGREGATED);
  }

  /**
   * @param groupByExpressions
   *          what a grouping select groups by for this NOT_AGGREGATED column instead of the column itself
   */
  public static ISelectElement col(CharSequence column, CharSequence alias, AggregationType aggregationType, CharSequence... groupByExpressions) {
    return new SelectElement(column, alias, aggregationType, groupByExpressions);
  }

  public static ISelectElement as(CharSequence column, CharSequence alias) {
    return new SelectElement(column, alias, null);
  }

  public static String desc(CharSequence expr) {
    return QLText.operand(expr) + " DESC";
  }

  // ---- conditions

  public static ICondition condition(CharSequence text) {
    return new Condition("(" + text + ")");
  }

  public static ICondition and(CharSequence... conditions) {
    return junction("AND", "1=1", conditions);
  }

  public static ICondition or(CharSequence... conditions) {
    return junction("OR", "1=0", conditions);
  }

  private static ICondition junction(String op, String empty, CharSequence... conditions) {
    List<CharSequence> list = new ArrayList<CharSequence>();
    if (conditions != null) {
      for (CharSequence c : conditions) {
        if (c != null) {
          list.add(c);
        }
      }
    }
    if (list.isEmpty()) {
      return new Condition(empty);
    }
    StringBuilder buf = new StringBuilder("(");
    for (int i = 0; i < list.size(); i++) {
      buf.append(i > 0 ? " " + op + " " : "").append("(").append(list.get(i)).append(")");
    }
    return new Condition(buf.append(")").toString());
  }

  public static ICondition not(CharSequence condition) {
    return new Condition("NOT (" + condition + ")");
  }

  public static ICondition eq(Object a, Object b) {
    return compare(a, "=", b);
  }

  /** Unequal; unequal to null is not null. */
  public static ICondition ne(Object a, Object b) {
    return b == null ? isNotNull(a) : compare(a, "<>", b);
  }

  public static ICondition lt(Object a, Object b) {
    return compare(a, "<", b);
  }

  public static ICondition le(Object a, Object b) {
    return compare(a, "<=", b);
  }

  public static ICondition gt(Object a, Object b) {
    return compare(a, ">", b);
  }

  public static ICondition ge(Object a, Object b) {
    return compare(a, ">=", b);
  }

  private static ICondition compare(Object a, String op, Object b) {
    return new Condition(QLText.operand(a) + " " + op + " " + QLText.operand(b));
  }

  public static ICondition like(Object a, Object pattern) {
    return compare(a, "LIKE", pattern);
  }

  /** Case-insensitive like. */
  public static ICondition ilike(Object a, Object pattern) {
    return new Condition("UPPER(" + QLText.operand(a) + ") LIKE UPPER(" + QLText.operand(pattern) + ")");
  }

  public static ICondition between(Object a, Object low, Object high) {
    return new Condition(QLText.operand(a) + " BETWEEN " + QLText.operand(low) + " AND " + QLText.operand(high));
  }

  public static ICondition isNull(Object a) {
    return new Condition(QLText.operand(a) + " IS NULL");
  }

  public static ICondition isNotNull(Object a) {
    return new Condition(QLText.operand(a) + " IS NOT NULL");
  }

  public static ICondition isNullOrEmpty(Object a) {
    String s = QLText.operand(a);
    return new Condition("(" + s + " IS NULL OR " + s + " = '')");
  }

  public static ICondition isNullOrEquals(Object a, Object b) {
    String s = QLText.operand(a);
    return new Condition("(" + s + " IS NULL OR " + s + " = " + QLText.operand(b) + ")");
  }

  /**
   * a IN (...): a sub-select, a parenthesized text, a list bind, or values (collections and arrays are flattened).
   * No values give a false condition.
   */
  public static ICondition in(Object a, Object... values) {
    List<Object> list = QLText.flatten(values);
    if (list.isEmpty()) {
      return new Condition("1=0");
    }
    if (list.size() == 1) {
      Object v = list.get(0);
      String text = v.toString().trim();
      if (!(v instanceof IComplete || v instanceof IContribution) && text.startsWith("(") && text.endsWith(")")) {
        return new Condition(QLText.operand(a) + " IN " + text);
      }
      if (v instanceof IComplete || v instanceof IContribution) {
        return new Condition(QLText.operand(a) + " IN (" + v + ")");
      }
    }
    return new Condition(QLText.operand(a) + " IN (" + QLText.list(list) + ")");
  }

  public static ICondition exists(Object subSelect) {
    return new Condition("EXISTS (" + subSelect + ")");
  }

  public static ICondition notExists(Object subSelect) {
    return new Condition("NOT EXISTS (" + subSelect + ")");
  }

  // ---- case

  public static ISearchedCaseStatementAfterCase caseWhen() {
    return new CaseStatement(null);
  }

  public static ISimpleCaseStatementAfterCase caseWhen(Object operand) {
    return new CaseStatement(operand);
  }

  // ---- functions

  public static String coalesce(Object... exprs) {
    return QLText.function("COALESCE", exprs);
  }

  public static String sum(Object expr) {
    return QLText.function("SUM", expr);
  }

  public static String min(Object expr) {
    return QLText.function("MIN", expr);
  }

  public static String max(Object expr) {
    return QLText.function("MAX", expr);
  }

  public static String avg(Object expr) {
    return QLText.function("AVG", expr);
  }

  public static String count(Object expr) {
    return QLText.function("COUNT", expr);
  }

  public static String countDistinct(Object expr) {
    return "COUNT(DISTINCT " + QLText.operand(expr) + ")";
  }

  public static String plusInt(Object a, Object b) {
    return "(" + QLText.operand(a) + " + " + QLText.operand(b) + ")";
  }

  public static String plusDec(Object a, Object b) {
    return "(" + QLText.operand(a) + " + " + QLText.operand(b) + ")";
  }

  public static String minusDec(Object a, Object b) {
    return "(" + QLText.operand(a) + " - " + QLText.operand(b) + ")";
  }

  public static String multiplyDec(Object a, Object b) {
    return "(" + QLText.operand(a) + " * " + QLText.operand(b) + ")";
  }

  /**
   * Decimal division: the dividend is made decimal, so integer operands do not divide as integers.
   */
  public static String divideDec(Object a, Object b) {
    return "(CAST(" + QLText.operand(a) + " AS DECIMAL(38,12)) / " + QLText.operand(b) + ")";
  }

  public static String numberGreatest(Object... exprs) {
    return QLText.function("GREATEST", exprs);
  }

  public static String numberLeast(Object... exprs) {
    return QLText.function("LEAST", exprs);
  }

  public static String dateGreatest(Object... exprs) {
    return QLText.function("GREATEST", exprs);
  }

  public static String dateLeast(Object... exprs) {
    return QLText.function("LEAST", exprs);
  }

  public static String upper(Object expr) {
    return QLText.function("UPPER", expr);
  }

  public static String lower(Object expr) {
    return QLText.function("LOWER", expr);
  }

  public static String trim(Object expr) {
    return QLText.function("TRIM", expr);
  }

  public static String rtrim(Object expr) {
    return QLText.function("RTRIM", expr);
  }

  public static String length(Object expr) {
    return QLText.function("LENGTH", expr);
  }

  public static String substring(Object expr, Object start) {
    return QLText.function("SUBSTRING", expr, start);
  }

  public static String substring(Object expr, Object start, Object len) {
    return QLText.function("SUBSTRING", expr, start, len);
  }

  /** Position of search in expr, 1-based, 0 if absent. */
  public static String locate(Object search, Object expr) {
    return QLText.function("LOCATE", search, expr);
  }

  /** The character with the given code. */
  public static String character(Object code) {
    return QLText.function("CHAR", code);
  }

  /**
   * NULL when expr is null or empty, else value; useful inside concatenations that skip nulls.
   */
  public static String unlessEmptyString(Object expr, Object value) {
    String s = QLText.operand(expr);
    return "(CASE WHEN " + s + " IS NULL OR " + s + " = '' THEN NULL ELSE " + QLText.operand(value) + " END)";
  }

  /**
   * A select column holding the values as one array of the given element class (the SQL92 session reads the values
   * as columns of their own and builds the array).
   */
  public static String newObjectArray(String elementClassName, Object... exprs) {
    return "NEW_OBJECT_ARRAY(" + elementClassName + ", " + QLText.list(exprs) + ")";
  }

  public static String sequenceNextVal(String sequenceName) {
    return "NEXT VALUE FOR " + sequenceName;
  }

  /**
   * The database's full-text match of expr against a full-text query (terms, wildcards, and/or), as a score: above 0
   * is a match.
   */
  public static String contains(Object expr, Object query) {
    return QLText.function("CONTAINS", expr, query);
  }

  public static String containsWithScore(Object expr, Object query, int label) {
    return contains(expr, query);
  }

  public static String score(Object expr, Object query, int label) {
    return contains(expr, query);
  }

  // ---- casts

  /**
   * CAST(expr AS type); besides SQL types, type may name a Hibernate type or mapped class, which types the result
   * column.
   */
  public static String cast(Object expr, String type) {
    return "CAST(" + QLText.operand(expr) + " AS " + type + ")";
  }

  public static String castString(Object expr) {
    return cast(expr, "VARCHAR");
  }

  public static String castLong(Object expr) {
    return cast(expr, "BIGINT");
  }

  public static String castInt(Object expr) {
    return cast(expr, "INT");
  }

  public static String castDouble(Object expr) {
    return cast(expr, "DOUBLE");
  }

  public static String castBigDecimal(Object expr) {
    return cast(expr, "DECIMAL(38,12)");
  }

  public static String castBoolean(Object expr) {
    return cast(expr, "BOOLEAN");
  }

  public static String castDate(Object expr) {
    return cast(expr, "DATE");
  }

  public static String castTimestamp(Object expr) {
    return cast(expr, "TIMESTAMP");
  }

  /** Types the value as Uid of the given code type (Hibernate type "Uid_" + codeTypeId). */
  public static String castUid(Object expr, long codeTypeId) {
    return cast(expr, "Uid_" + codeTypeId);
  }

  // ---- dates

  public static String currentDate() {
    return "CURRENT_DATE";
  }

  public static String currentTime() {
    return "LOCALTIME";
  }

  public static String currentTimestamp() {
    return "LOCALTIMESTAMP";
  }

  public static String isoToDate(Object isoText) {
    return cast(isoText, "DATE");
  }

  private static String trunc(String unit, Object expr) {
    return "CAST(DATE_TRUNC('" + unit + "', " + QLText.operand(expr) + ") AS TIMESTAMP)";
  }

  public static String dateTruncDay(Object expr) {
    return trunc("DAY", expr);
  }

  public static String dateTruncWeek(Object expr) {
    return trunc("WEEK", expr);
  }

  public static String dateTruncMonth(Object expr) {
    return trunc("MONTH", expr);
  }

  public static String dateTruncQuarter(Object expr) {
    return trunc("QUARTER", expr);
  }

  public static String dateTruncYear(Object expr) {
    return trunc("YEAR", expr);
  }

  public static String dateTruncMi(Object expr) {
    return trunc("MINUTE", expr);
  }

  /** Last day of the month of expr. */
  public static String dateLastDay(Object expr) {
    return "DATEADD('DAY', -1, DATEADD('MONTH', 1, " + trunc("MONTH", expr) + "))";
  }

  private static String add(String unit, Object expr, Object n) {
    return "DATEADD('" + unit + "', " + QLText.operand(n) + ", " + QLText.operand(expr) + ")";
  }

  public static String addDays(Object expr, Object days) {
    return add("DAY", expr, days);
  }

  public static String addMonths(Object expr, Object months) {
    return add("MONTH", expr, months);
  }

  public static String addHours(Object expr, Object hours) {
    return add("HOUR", expr, hours);
  }

  public static String addMinutes(Object expr, Object minutes) {
    return add("MINUTE", expr, minutes);
  }

  /** a - b in days, with the fraction of the day. */
  public static String datediff(Object a, Object b) {
    return "(DATEDIFF('SECOND', " + QLText.operand(b) + ", " + QLText.operand(a) + ") / 86400.0)";
  }

  public static String year(Object expr) {
    return QLText.function("YEAR", expr);
  }

  public static String month(Object expr) {
    return QLText.function("MONTH", expr);
  }

  public static String day(Object expr) {
    return QLText.function("DAY_OF_MONTH", expr);
  }

  public static String hour(Object expr) {
    return QLText.function("HOUR", expr);
  }

  public static String minute(Object expr) {
    return QLText.function("MINUTE", expr);
  }

  /** Day of week, Monday = 1. */
  public static String dayOfWeek(Object expr) {
    return QLText.function("ISO_DAY_OF_WEEK", expr);
  }
}
