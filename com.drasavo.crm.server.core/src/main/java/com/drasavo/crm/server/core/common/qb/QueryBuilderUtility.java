/*
 * Builds SQL filter conditions for query builder attributes with the Scout QL helper.
 * createAndClause is the central entry point. It maps an operator to its positive form with
 * toPositiveOperator, lets createPositiveCondition register the values with the CoreBinds manager
 * and build the condition, and then wraps the result in NOT when the operator or the negative flag
 * asks for it. Aggregation types first wrap the attribute in COUNT, SUM and similar functions, and
 * isZeroTraversalConstraint tells whether an aggregate of zero would pass. Side helpers build full
 * text CONTAINS conditions, turn wildcard text into LIKE patterns, insert DISTINCT into a select
 * statement and check whether the current transaction is cancelled.
 */
package com.drasavo.crm.server.core.common.qb;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * All members are static and share no mutable state; the only field is the precompiled, immutable
 * select pattern used by addDistinctKeyword.
 */
public final class QueryBuilderUtility implements DataModelConstants {

  private QueryBuilderUtility() {
  }

  /**
   * Reads the transaction bound to the calling thread through ThreadContext; with no transaction
   * it reports false, so code running outside a transaction is never treated as cancelled.
   */
  public static boolean isCancelledTransaction() {
    ITransaction t = ThreadContext.getTransaction();
    if (t != null && t.isCancelled()) {
      return true;
    }
    return false;
  }

  /**
   * Delegates with createSingleToken false, so the value goes through toFullTextQuery rather than
   * the single token variant.
   */
  public static ICondition createFullTextConstraintClause(CoreBinds binds, int operator, boolean negative, Object[] overrideValues, CharSequence columnClause) {
    return createFullTextConstraintClause(binds, operator, negative, overrideValues, columnClause, false);
  }

  /**
   * Creates a full text CONTAINS condition for a single value. Without values the
   * plain attribute constraint clause is created; more than one value yields null.
   */
  public static ICondition createFullTextConstraintClause(CoreBinds binds, int operator, boolean negative, Object[] overrideValues, CharSequence columnClause, boolean createSingleToken) {
    final Object[] values = overrideValues;
    // Without a value no CONTAINS is built: the column clause goes to createAndClause as a plain
    // attribute with the given operator and negative flag.
    if (values == null || values.length == 0) {
      return createAndClause(binds, null, operator, negative, overrideValues, columnClause);
    }
    // Two or more values are not supported here and yield null, which callers must handle as no
    // condition.
    if (values.length != 1) {
      return null;
    }
    // values[0] must be a String; any other type fails the cast with a ClassCastException before a
    // pattern is built.
    String searchPattern = null;
    if (createSingleToken) {
      searchPattern = DomainRegistry.getDomain(IUtilityServerDomain.class).toSingleTokenFullTextQuery((String) values[0]);
    }
    else {
      searchPattern = DomainRegistry.getDomain(IUtilityServerDomain.class).toFullTextQuery((String) values[0]);
    }
    // negOp is true for a negated operator, which is detected by toPositiveOperator changing it.
    // XOR with the negative flag makes a double negation cancel: operator 12 maps to 13, so with
    // negative true, true ^ true is false and the >0 form is used.
    boolean negOp = (operator != toPositiveOperator(operator));
    if (negative ^ negOp) {
      // The CONTAINS text, with the pattern registered as a string bind, is passed as the
      // attribute with operator 0 and no values. createAndClause therefore adds no NOT and returns
      // the text through QL.condition, so the negation lives only in the <=0 comparison.
      return createAndClause(binds, null, 0, false, null,
          new StringBuilder("CONTAINS(").append(columnClause).append(", ").append(binds.setString(searchPattern)).append(")<=0").toString());
    }
    else {
      // A positive match requires CONTAINS to return more than zero.
      return createAndClause(binds, null, 0, false, null,
          new StringBuilder("CONTAINS(").append(columnClause).append(", ").append(binds.setString(searchPattern)).append(")>0").toString());
    }
  }

  /**
   * Maps a negated operator to its positive counterpart; all other operators are
   * returned unchanged.
   */
  public static int toPositiveOperator(int operation) {
    // Each case pairs a negated code with the positive code that createPositiveCondition can
    // build; callers detect negation by comparing input and output. Example: 27 returns 20, so a
    // condition for 20 is built and later wrapped in NOT, while 20 itself comes back unchanged and
    // counts as positive.
    switch (operation) {
      case 12:
        return 13;
      case 18:
        return 19;
      case 27:
        return 20;
      case 28:
        return 1;
      case 29:
        return 21;
      case 30:
        return 24;
      case 31:
        return 33;
      case 32:
        return 36;
      case 34:
        return 35;
      case 43:
        return 44;
      case 59:
        return 49;
      case 60:
        return 50;
      default:
        return operation;
    }
  }

  /**
   * Turns the user wildcard * into the SQL LIKE wildcard %, and null into an empty string.
   * Example: "Mei*er" gives "Mei%er". Other characters, including % and _, pass through as typed.
   */
  public static String toLikePattern(Object text) {
    String s = text != null ? text.toString() : "";
    s = s.replace('*', '%');
    return s;
  }

  /**
   * @param aggregationType
   * @return true iff aggregationType is not null and a real aggregation
   */
  public static boolean isAggregation(Integer aggregationType) {
    // An aggregation type of 0 means no aggregation, the same as null.
    if (aggregationType == null || aggregationType.intValue() == 0) {
      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Returns true if an aggregated value of zero satisfies the given constraint.
   * Always false for non-aggregated attributes.
   */
  public static boolean isZeroTraversalConstraint(Integer aggregationType, int operator, Object... overrideValues) {
    if (!isAggregation(aggregationType)) {
      return false;
    }
    // Only the first two values are read, and only when they are Numbers; anything else counts as
    // an absent bound.
    Number value1 = overrideValues != null && overrideValues.length > 0 && overrideValues[0] instanceof Number ? (Number) overrideValues[0] : null;
    Number value2 = overrideValues != null && overrideValues.length > 1 && overrideValues[1] instanceof Number ? (Number) overrideValues[1] : null;
    // Each case asks whether a zero aggregate satisfies the comparison that
    // createPositiveCondition builds for that operator. Operator 22 is attribute >= value, so zero
    // passes when value <= 0; with value 5 the test 0 >= 5 fails and the result is false. Likewise
    // 23 (>) needs value < 0, 25 (<=) needs value >= 0 and 26 (<) needs value > 0.
    switch (operator) {
      // Equality with zero, compared on longValue.
      case 20:
        if (value1 != null) {
          if (value1.longValue() == 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else
        {
          return false;
        }
      case 22:
        if (value1 != null) {
          if (value1.doubleValue() <= 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      case 23:
        if (value1 != null) {
          if (value1.doubleValue() < 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      case 25:
        if (value1 != null) {
          if (value1.doubleValue() >= 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      case 26:
        if (value1 != null) {
          if (value1.doubleValue() > 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      // 27 is the negated form of 20 according to toPositiveOperator, so zero passes when the
      // value is non-zero; this method expects the raw operator, not its positive form.
      case 27:
        if (value1 != null) {
          if (value1.longValue() != 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      // A range with one bound missing is open on that side, and zero passes when it lies within
      // the given bounds. Values -3 and 7 include zero, while a lone lower bound of 2 excludes it.
      case 45:
        if (value1 != null && value2 != null) {
          if (value1.doubleValue() <= 0 && value2.doubleValue() >= 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else if (value1 != null) {
          if (value1.doubleValue() <= 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else if (value2 != null) {
          if (value2.doubleValue() >= 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      // Any other operator, including every negated code except 27, is treated as not passing
      // zero.
      default:
        return false;
    }
  }

  /**
   * Create aggregated attribute for simple selections without group by clause
   *
   * @param aggregationType
   * @param attribute
   * @return CharSequence
   */
  public static CharSequence createAggregatedAttribute(Integer aggregationType, CharSequence attribute) {
    if (aggregationType == null || aggregationType.intValue() == 0) {
      return attribute;
    }
    // Types 1 to 5 map to COUNT, SUM, MIN, MAX and AVG through QL, and type 6 is written out as a
    // MEDIAN call; an unknown type falls through and leaves the attribute unaggregated.
    switch (aggregationType) {
      case 1:
        return QL.count(attribute);
      case 2:
        return QL.sum(attribute);
      case 3:
        return QL.min(attribute);
      case 4:
        return QL.max(attribute);
      case 5:
        return QL.avg(attribute);
      case 6:
        return new StringBuilder("MEDIAN(").append(attribute).append(")").toString();
    }
    return attribute;
  }

  /**
   * Create an attribute constraint clause using a binds manager
   */
  public static ICondition createAndClause(CoreBinds binds, Integer aggregationType, int operator, boolean negative, Object[] overrideValues, CharSequence attribute) {
    // A null attribute yields null without touching the binds manager.
    if (attribute == null) {
      return null;
    }

    // The condition is always built for the positive operator. negation is true when exactly one
    // of "operator is a negated code" and "negative" holds. Example: operator 28 with negative
    // false gives positive 1 and negation true, so the like condition for 1 is built and then
    // wrapped in NOT.
    int positiveOperator = toPositiveOperator(operator);
    boolean negation = ((operator != positiveOperator) ^ negative);
    // negation is passed down so that negatable branches add an IS NOT NULL guard before the NOT
    // is applied here; see calculateConditionForNegation.
    ICondition condition = createPositiveCondition(binds, aggregationType, positiveOperator, overrideValues, attribute, negation);
    if (negation) {
      condition = QL.not(condition);
    }

    return condition;
  }

  /**
   * Works in three passes over the positive operator. It first rejects operators whose value is
   * required but missing or empty, then registers the values with the binds manager as bind names,
   * and finally builds the QL condition from those names. Binding happens before the condition is
   * chosen, so binds.set... has already been called even when a later branch returns null. Only
   * operators 45, 47 and 48 use the second value.
   */
  private static ICondition createPositiveCondition(CoreBinds binds, Integer aggregationType, int positiveOperator, Object[] overrideValues, CharSequence attribute, boolean negation) {
    // Aggregation is applied before any comparison, so the condition tests the aggregate, for
    // example SUM(x) >= bind.
    attribute = createAggregatedAttribute(aggregationType, attribute);
    String bind0 = null;
    String bind1 = null;
    switch (positiveOperator) {
      case 1:
      case 21:
      case 24:
      case 36:
      case 46:
        // Like and list operators need a first value; a null, an empty Collection or an empty
        // Object array returns null, meaning no condition.
        if (overrideValues == null || overrideValues.length == 0 || overrideValues[0] == null) {
          return null;
        }
        if (overrideValues[0] instanceof Collection && ((Collection) overrideValues[0]).isEmpty()) {
          return null;
        }
        if (overrideValues[0] instanceof Object[] && ((Object[]) overrideValues[0]).length <= 0) {
          return null;
        }
        break;
      default:
    }
    switch (positiveOperator) {
      case 1:
        // Contains match: "Mei*er" is bound as "%Mei%er%".
        bind0 = binds.setString("%" + toLikePattern(overrideValues[0]) + "%");
        break;
      case 21:
        // Only a leading % is added, so the pattern matches text that ends with the value.
        bind0 = binds.setString("%" + toLikePattern(overrideValues[0]));
        break;
      case 24:
        // A Collection or an Object array is bound as a list for IN; any other type fails the cast
        // to Object[].
        if (overrideValues[0] instanceof Collection) {
          //1-to-1 list using java Collection interface
          bind0 = binds.setList((Collection) overrideValues[0]);
        }
        else {
          //multi-dim-value[dim0] using java array
          bind0 = binds.setList((Object[]) overrideValues[0]);
        }
        break;
      case 36:
        // Only a trailing % is added, so the pattern matches text that starts with the value.
        bind0 = binds.setString(toLikePattern(overrideValues[0]) + "%");
        break;
      case 46:
        // No % is added, so only wildcards typed as * match anything beyond the exact text.
        bind0 = binds.setString(toLikePattern(overrideValues[0]));
        break;
      default:
        // Every other operator binds its first value when present. Collections and arrays become
        // list binds, except byte[], which is bound as a single object with its runtime class like
        // any scalar; a missing value leaves its bind name null.
        Object v0 = overrideValues != null && overrideValues.length > 0 && overrideValues[0] != null ? overrideValues[0] : null;
        if (v0 != null) {
          if (v0 instanceof Collection) {
            //1-to-1 list using java Collection or set interface
            bind0 = binds.setList((Collection) v0);
          }
          else if (v0.getClass().isArray() && v0.getClass() != byte[].class) {
            //1-to-many list[dim0] using java array interface
            bind0 = binds.setList((Object[]) v0);
          }
          else {
            bind0 = binds.setObject(v0, v0.getClass());
          }
        }
        // The second value follows the same rules and feeds only the range operators.
        Object v1 = overrideValues != null && overrideValues.length > 1 && overrideValues[1] != null ? overrideValues[1] : null;
        if (v1 != null) {
          if (v1 instanceof Collection) {
            //1-to-1 list using java Collection or Set interface
            bind1 = binds.setList((Collection) v1);
          }
          else if (v1.getClass().isArray() && v1.getClass() != byte[].class) {
            //1-to-many list[dim0] using java array interface
            bind1 = binds.setList((Object[]) v1);
          }
          else {
            bind1 = binds.setObject(v1, v1.getClass());
          }
        }
        break;
    }
    switch (positiveOperator) {
      case 0:
        // Operator 0 treats the attribute itself as a complete condition and ignores values; the
        // CONTAINS text from createFullTextConstraintClause takes this path.
        return QL.condition(attribute);
      case 1:
      case 46:
      case 36:
      case 21:
        // All four like operators compare case-insensitively through QL.ilike with the pattern
        // prepared above.
        return calculateConditionForNegation(negation, QL.ilike(attribute, bind0), attribute);
      case 20:
        // Equality switches to IN when the value is a non-empty Collection or Object array; a
        // missing value or an empty list yields null rather than a condition that matches nothing.
        if (overrideValues == null || overrideValues.length == 0 || overrideValues[0] == null) {
          return null;
        }
        if (overrideValues[0] instanceof Collection) {
          if (((Collection) overrideValues[0]).isEmpty()) {
            return null;
          }
          else {
            return calculateConditionForNegation(negation, QL.in(attribute, bind0), attribute);
          }
        }
        else if (overrideValues[0] instanceof Object[]) {
          if (((Object[]) overrideValues[0]).length <= 0) {
            return null;
          }
          else {
            return calculateConditionForNegation(negation, QL.in(attribute, bind0), attribute);
          }
        }
        else {
          return calculateConditionForNegation(negation, QL.eq(attribute, bind0), attribute);
        }
      case 22:
        return calculateConditionForNegation(negation, QL.ge(attribute, bind0), attribute);
      case 23:
        return calculateConditionForNegation(negation, QL.gt(attribute, bind0), attribute);
      case 24:
        return calculateConditionForNegation(negation, QL.in(attribute, bind0), attribute);
      case 25:
        return calculateConditionForNegation(negation, QL.le(attribute, bind0), attribute);
      case 26:
        return calculateConditionForNegation(negation, QL.lt(attribute, bind0), attribute);
      // IS NULL and the zero test below skip calculateConditionForNegation, so when negated they
      // get a plain NOT without the null guard.
      case 33:
        return QL.isNull(attribute);
      case 35:
        // Null is replaced by 0 before the comparison, so both null and 0 match.
        return QL.eq(QL.coalesce(new CharSequence[]{attribute, "0"}), "0");
      case 2:
        // These date operators compare the attribute, truncated to its day, with the current date
        // shifted by bind0 days or months; bind0 0 means today and -1 yesterday.
        return calculateConditionForNegation(negation, QL.eq(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), bind0)), attribute);
      case 3:
        return calculateConditionForNegation(negation, QL.ge(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), bind0)), attribute);
      case 4:
        return calculateConditionForNegation(negation, QL.ge(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), bind0)), attribute);
      case 5:
        return calculateConditionForNegation(negation, QL.le(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), bind0)), attribute);
      case 6:
        return calculateConditionForNegation(negation, QL.le(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), bind0)), attribute);
      case 7:
        // Window from the current date minus bind0 days up to and including today; with bind0 7,
        // days from a week ago through today pass.
        return calculateConditionForNegation(negation, QL.and(QL.ge(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), QL.multiplyDec("-1", bind0))), QL.le(QL.dateTruncDay(attribute), QL.currentDate())), attribute);
      case 8:
        // Month version of the window, with a strict lower bound.
        return calculateConditionForNegation(negation, QL.and(QL.gt(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), QL.multiplyDec("-1", bind0))), QL.le(QL.dateTruncDay(attribute), QL.currentDate())), attribute);
      case 9:
        return calculateConditionForNegation(negation, QL.eq(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), bind0)), attribute);
      case 10:
        // Upcoming window from today through today plus bind0 days.
        return calculateConditionForNegation(negation, QL.and(QL.le(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), bind0)), QL.ge(QL.dateTruncDay(attribute), QL.currentDate())), attribute);
      case 11:
        return calculateConditionForNegation(negation, QL.and(QL.ge(attribute, QL.currentDate()), QL.le(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), bind0))), attribute);
      case 13:
        return calculateConditionForNegation(negation, QL.eq(QL.dateTruncDay(attribute), QL.currentDate()), attribute);
      case 14:

        // Hours become fractional days for addDays by dividing by 24, so bind0 6 adds 0.25 days;
        // the attribute is truncated to the minute.
        return calculateConditionForNegation(negation, QL.ge(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(bind0, "24"))), attribute);
      case 15:
        // Minutes become days by dividing by 24*60, so 90 minutes adds 0.0625 days.
        return calculateConditionForNegation(negation, QL.ge(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(bind0, QL.multiplyDec("24", "60")))), attribute);
      case 16:
        return calculateConditionForNegation(negation, QL.le(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(bind0, "24"))), attribute);
      case 17:
        return calculateConditionForNegation(negation, QL.le(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(bind0, QL.multiplyDec("24", "60")))), attribute);
      case 19:
        // Both sides are truncated to the minute, so any time within the current minute matches.
        return calculateConditionForNegation(negation, QL.eq(QL.dateTruncMi(attribute), QL.dateTruncMi(QL.currentTimestamp())), attribute);
      // Time values are compared as fractions of a day: the current hour*60+minute plus bind0
      // hours in minutes, divided by 1440. At 14:30 with bind0 2 the bound is (870 + 120) / 1440 =
      // 0.6875.
      case 37:
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.ge(attribute, QL.divideDec(QL.plusDec(
            QL.plusDec(
                QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                QL.minute(QL.currentTime())
            ),
            QL.multiplyDec(bind0, "60")),
            QL.multiplyDec("24", "60"))), attribute);
      // Same fraction, with bind0 taken as minutes rather than hours.
      case 38: {
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.ge(
            attribute,
            QL.divideDec(
                QL.plusDec(
                    QL.plusDec(
                        QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                        QL.minute(QL.currentTime())
                    ),
                    bind0),
                QL.multiplyDec("24", "60")
            )
            ), attribute);
      }
      // Half-open one-minute window that starts bind0 hours from now: [t, t + 1/1440).
      case 39: {
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.and(QL.ge(attribute, QL.divideDec(
            QL.plusDec(QL.plusDec(
                QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                QL.minute(QL.currentTime())),
                QL.multiplyDec(bind0, "60")),
            QL.multiplyDec("24", "60"))),
            QL.lt(attribute, QL.divideDec(
                QL.plusDec(
                    QL.plusDec(
                        QL.plusDec(
                            QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                            QL.minute(QL.currentTime())),
                        QL.multiplyDec(bind0, "60")),
                    "1"),
                QL.multiplyDec("24", "60")))), attribute);
      }
      // Only the upper edge of that window, so all times before the end of the minute bind0 hours
      // ahead pass.
      case 40: {
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.lt(attribute, QL.divideDec(
            QL.plusDec(
                QL.plusDec(
                    QL.plusDec(
                        QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                        QL.minute(QL.currentTime())),
                    QL.multiplyDec(bind0, "60")),
                "1"),
            QL.multiplyDec("24", "60"))), attribute);
      }
      // Minute-based upper edge: before now plus bind0 plus one minute.
      case 41: {
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.lt(
            attribute,
            QL.divideDec(
                QL.plusDec(
                    QL.plusDec(
                        QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                        QL.minute(QL.currentTime())
                    ),
                    QL.plusDec(bind0, "1")),
                QL.multiplyDec("24", "60")
            )), attribute);
      }
      // One-minute window that starts bind0 minutes from now.
      case 42: {
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.and(
            QL.ge(attribute, QL.divideDec(
                QL.plusDec(QL.plusDec(
                    QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                    QL.minute(QL.currentTime())),
                    bind0),
                QL.multiplyDec("24", "60"))),
            QL.lt(attribute, QL.divideDec(
                QL.plusDec(
                    QL.plusDec(
                        QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                        QL.minute(QL.currentTime())),
                    QL.plusDec(bind0, "1")),
                QL.multiplyDec("24", "60")))
            ), attribute);
      }
      // One-minute window at the current minute; no bind value is used.
      case 44: {
        //only applicable on time fields 00:00 for timestamp
        return calculateConditionForNegation(negation, QL.and(QL.ge(attribute, QL.divideDec(
            QL.plusDec(
                QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                QL.minute(QL.currentTime())),
            QL.multiplyDec("24", "60"))),
            QL.lt(attribute, QL.divideDec(
                QL.plusDec(
                    QL.plusDec(
                        QL.multiplyDec(QL.hour(QL.currentTime()), "60"),
                        QL.minute(QL.currentTime())),
                    "1"),
                QL.multiplyDec("24", "60")))), attribute);
      }
      // A range that becomes >= or <= when one bound is missing, and no condition when both are
      // missing.
      case 45:
        if (bind0 != null && bind1 != null) {
          return calculateConditionForNegation(negation, QL.between(attribute, bind0, bind1), attribute);
        }
        else if (bind0 != null) {
          return calculateConditionForNegation(negation, QL.ge(attribute, bind0), attribute);
        }
        else if (bind1 != null) {
          return calculateConditionForNegation(negation, QL.le(attribute, bind1), attribute);
        }
        else {
          return null;
        }
      case 49: {
        // Whole-day match, from the start of the bound day up to but not including the start of
        // the next day, so a timestamp at any hour of that day passes.
        return calculateConditionForNegation(negation, QL.and(QL.ge(attribute, QL.dateTruncDay(bind0)), QL.lt(attribute, QL.dateTruncDay(QL.addDays(bind0, 1L)))), attribute);
      }
      // Same half-open pattern at minute resolution.
      case 50: {
        //only applicable on date or timestamp
        return calculateConditionForNegation(negation, QL.and(QL.ge(attribute, QL.dateTruncMi(bind0)), QL.lt(attribute, QL.dateTruncMi(QL.addMinutes(bind0, 1L)))), attribute);
      }
      // Day range that includes both end days: the upper bound is the start of the day after
      // bind1.
      case 47: {
        if (bind0 != null && bind1 != null) {
          return calculateConditionForNegation(negation, QL.and(QL.ge(attribute, QL.dateTruncDay(bind0)), QL.lt(attribute, QL.dateTruncDay(QL.addDays(bind1, 1L)))), attribute);
        }
        else if (bind0 != null) {
          return calculateConditionForNegation(negation, QL.ge(attribute, QL.dateTruncDay(bind0)), attribute);
        }
        else if (bind1 != null) {
          return calculateConditionForNegation(negation, QL.lt(attribute, QL.dateTruncDay(QL.addDays(bind1, 1L))), attribute);
        }
        else {
          return null;
        }
      }
      // Minute range; the open-ended branches mirror the day range at minute resolution.
      case 48: {
        if (bind0 != null && bind1 != null) {
          return calculateConditionForNegation(negation, QL.between(attribute, QL.dateTruncMi(bind0), QL.dateTruncMi(QL.addMinutes(bind1, 1L))), attribute);
        }
        else if (bind0 != null) {
          return calculateConditionForNegation(negation, QL.ge(attribute, QL.dateTruncMi(bind0)), attribute);
        }
        else if (bind1 != null) {
          return calculateConditionForNegation(negation, QL.lt(attribute, QL.dateTruncMi(QL.addMinutes(bind1, 1L))), attribute);
        }
        else {
          return null;
        }
      }
      // From the start of the bound day onwards.
      case 51: {
        return calculateConditionForNegation(negation, QL.ge(attribute, QL.dateTruncDay(bind0)), attribute);
      }
      case 52: {
        //only applicable on date or timestamp
        return calculateConditionForNegation(negation, QL.ge(attribute, QL.dateTruncMi(bind0)), attribute);
      }
      case 53: {
        return calculateConditionForNegation(negation, QL.gt(attribute, QL.dateTruncDay(bind0)), attribute);
      }
      case 54: {
        //only applicable on date or timestamp
        return calculateConditionForNegation(negation, QL.gt(attribute, QL.dateTruncMi(bind0)), attribute);
      }
      // Up to the end of the bound day, that is, before the start of the next day.
      case 55: {
        return calculateConditionForNegation(negation, QL.lt(attribute, QL.dateTruncDay(QL.addDays(bind0, 1L))), attribute);
      }
      case 56: {
        //only applicable on date or timestamp
        return calculateConditionForNegation(negation, QL.lt(attribute, QL.dateTruncMi(QL.addMinutes(bind0, 1L))), attribute);
      }
      case 57: {
        // Before the start of the bound day.
        return calculateConditionForNegation(negation, QL.lt(attribute, QL.dateTruncDay(bind0)), attribute);
      }
      case 58: {
        //only applicable on date or timestamp
        return calculateConditionForNegation(negation, QL.lt(attribute, QL.dateTruncMi(bind0)), attribute);
      }
      default:
        // Unlisted codes throw, and these include every negated code from toPositiveOperator, so
        // callers must go through createAndClause rather than pass raw operators.
        throw new IllegalArgumentException("invalid positive operator: " + positiveOperator);
    }
  }

  /**
   * Returns the given condition as a compounded expression using the is not
   * null operator, when the negation is wanted.
   */
  private static ICondition calculateConditionForNegation(boolean negation, ICondition condition, CharSequence attribute) {
    /*
     * Code snippet three valued logic: table of logical operators table for
     * 'NOT' with 3-valued logic (modified Kleene logic) and definition for
     * truth of a query, used for the and clause that implements an attribute
     * type constraint | p | NOT p | |---|-------|
     *
     * | T | F | | F | T | | U | U | possible types of truth of query: X = p OR
     * (is null) T = p, regardless of (is null) F = NOT (p) AND NOT (is null)
     * additional operations to get the simplified variant of 'NOT p' for the
     * columns 1 and 2: NOT T = F NOT F = T NOT U = U
     */
    if (!negation) {
      // Without negation the condition is returned unchanged.
      return condition;
    }
    // On the negation path, createAndClause turns NOT (p AND attr IS NOT NULL) into NOT p OR attr
    // IS NULL. Rows with a null attribute, where p alone is unknown and NOT p would drop them, are
    // therefore kept by a negated filter.
    return QL.and(condition, QL.isNotNull(attribute));
  }

  /**
   * Group 1 captures the SELECT keyword and group 2 an existing DISTINCT. At least one whitespace
   * must follow SELECT, matching ignores case, and DOTALL lets .* span line breaks.
   */
  private static final Pattern SELECT_DISTINCT_PAT = Pattern.compile("\\s*(select)\\s+(distinct)?\\s*.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  public static String addDistinctKeyword(String q) {
    if (q == null) {
      return q;
    }
    // lookingAt anchors at the start, so a statement that does not begin with select, after
    // optional whitespace, is returned unchanged.
    Matcher m = SELECT_DISTINCT_PAT.matcher(q);
    if (!m.lookingAt()) {
      return q;
    }
    if (m.group(2) != null) {
      return q;
    }
    else {
      // Everything after the matched SELECT is kept behind the new prefix, so leading whitespace
      // is dropped and the keyword is upper-cased: "select a from t" becomes "SELECT DISTINCT  a
      // from t" with two spaces.
      return "SELECT DISTINCT " + q.substring(m.end(1));
    }
  }
}
