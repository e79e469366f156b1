/*
 * Builds HQL condition fragments as strings by composing QL helper calls, one method per kind of
 * comparison. Date comparisons truncate to the day and work relative to the database's current
 * date. Date-time comparisons truncate to the minute. Time-of-day comparisons treat the attribute
 * as a fraction of a day computed from the current hour and minute. Binds reach the query through
 * adaptBindName, through adaptBindNameDateOp, which casts them to java.util.Date, or through
 * adaptBindNameTimeDateOp, which leaves them uncast.
 */
package com.drasavo.crm.server.core.common;

import java.util.Date;

import org.eclipse.scout.ql.QL;

public class HQLSqlStyle extends CoreOracleSqlStyle {

  private static final long serialVersionUID = 1L;

  @Override
  public String createNumberNull(String attribute) {
    return QL.eq(QL.coalesce(attribute, "0"), "0").toString();
  }

  @Override
  public String createNumberNotNull(String attribute) {
    return QL.ne(QL.coalesce(attribute, "0"), "0").toString();
  }

  @Override
  public String createTextNull(String attribute) {
    return QL.eq(QL.coalesce(attribute, "'0'"), "'0'").toString();
  }

  @Override
  public String createTextNotNull(String attribute) {
    return QL.ne(QL.coalesce(attribute, "'0'"), "'0'").toString();
  }

  @Override
  public String createIn(String attribute, String bindName) {
    return QL.in(attribute, adaptBindName(bindName)).toString();
  }

  @Override
  public String createNotIn(String attribute, String bindName) {
    return QL.not(QL.in(attribute, adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsToday(String attribute) {
    // Both sides are truncated to the day, so any time on the current date matches.
    return QL.eq(QL.dateTruncDay(attribute), QL.currentDate()).toString();
  }

  @Override
  public String createDateIsInLastDays(String attribute, String bindName) {
    // With a bind of 7 the lower bound is the current date plus -1 × 7 days, so the last seven
    // days through today match, both ends included.
    return QL.and(QL.ge(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), QL.multiplyDec("-1", adaptBindName(bindName)))), QL.le(QL.dateTruncDay(attribute), QL.currentDate())).toString();
  }

  @Override
  public String createDateIsInNextDays(String attribute, String bindName) {
    // Mirror of the last-days case: from today up to today plus n days, inclusive.
    return QL.and(QL.le(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), adaptBindName(bindName))), QL.ge(QL.dateTruncDay(attribute), QL.currentDate())).toString();
  }

  @Override
  public String createDateIsInDays(String attribute, String bindName) {
    // Matches exactly one day, n days from today; a negative bind reaches into the past.
    return QL.eq(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsInWeeks(String attribute, String bindName) {
    // The week offset is turned into days, so a bind of 2 selects the single day 14 days from
    // today.
    return QL.eq(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), QL.multiplyDec(adaptBindName(bindName), "7"))).toString();
  }

  @Override
  public String createDateIsInLastMonths(String attribute, String bindName) {
    // Unlike the days variant, the lower bound uses gt, so the day exactly n months back is not
    // included.
    return QL.and(QL.gt(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), QL.multiplyDec("-1", adaptBindName(bindName)))), QL.le(QL.dateTruncDay(attribute), QL.currentDate())).toString();
  }

  @Override
  public String createDateIsInNextMonths(String attribute, String bindName) {
    // The lower bound compares the untruncated attribute with the current date, while the upper
    // bound truncates it to the day.
    return QL.and(QL.ge(attribute, QL.currentDate()), QL.le(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), adaptBindName(bindName)))).toString();
  }

  @Override
  public String createDateIsInMonths(String attribute, String bindName) {
    return QL.eq(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsInLEDays(String attribute, String bindName) {
    // Open-ended bound: every day up to and including today plus n days.
    return QL.le(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsInLEWeeks(String attribute, String bindName) {
    // Weeks become 7 × n days; the bind goes through adaptBindNameTimeDateOp, which in this class
    // returns the same as adaptBindName.
    return QL.le(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), QL.multiplyDec("7", adaptBindNameTimeDateOp(bindName)))).toString();
  }

  @Override
  public String createDateIsInLEMonths(String attribute, String bindName) {
    return QL.le(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsInGEDays(String attribute, String bindName) {
    // Every day from today plus n days onward.
    return QL.ge(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsInGEWeeks(String attribute, String bindName) {
    return QL.ge(QL.dateTruncDay(attribute), QL.addDays(QL.currentDate(), QL.multiplyDec("7", adaptBindNameTimeDateOp(bindName)))).toString();
  }

  @Override
  public String createDateIsInGEMonths(String attribute, String bindName) {
    return QL.ge(QL.dateTruncDay(attribute), QL.addMonths(QL.currentDate(), adaptBindName(bindName))).toString();
  }

  @Override
  public String createDateIsNotToday(String attribute) {
    return QL.ne(QL.dateTruncDay(attribute), QL.currentDate()).toString();
  }

  @Override
  public String createDateTimeIsNow(String attribute) {
    // Truncating both sides to the minute makes any value within the current minute match.
    return QL.eq(QL.dateTruncMi(attribute), QL.dateTruncMi(QL.currentTimestamp())).toString();
  }

  @Override
  public String createDateTimeIsInLEMinutes(String attribute, String bindName) {
    // Adding days takes fractions: n minutes become n / (24*60) days. Example: 90 minutes / 1440 =
    // 0.0625, which is passed as the day offset.
    return QL.le(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(adaptBindNameTimeDateOp(bindName), QL.multiplyDec("24", "60")))).toString();
  }

  @Override
  public String createDateTimeIsInLEHours(String attribute, String bindName) {
    // n hours become n / 24 days; for example, 6 hours add 0.25 of a day to the current timestamp.
    return QL.le(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(adaptBindNameTimeDateOp(bindName), "24"))).toString();
  }

  @Override
  public String createDateTimeIsInGEMinutes(String attribute, String bindName) {
    // The same minute-to-day conversion as the LE variant, used here as a lower bound.
    return QL.ge(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(adaptBindNameTimeDateOp(bindName), QL.multiplyDec("24", "60")))).toString();
  }

  @Override
  public String createDateTimeIsInGEHours(String attribute, String bindName) {
    return QL.ge(QL.dateTruncMi(attribute), QL.addDays(QL.currentTimestamp(), QL.divideDec(adaptBindNameTimeDateOp(bindName), "24"))).toString();
  }

  @Override
  public String createDateTimeIsNotNow(String attribute) {
    return QL.ne(QL.dateTruncMi(attribute), QL.dateTruncMi(QL.currentTimestamp())).toString();
  }

  @Override
  public String createTimeIsNow(String attribute) {
    // The attribute is compared with (hour*60 + minute) / (24*60). Example: at 10:30 that is 630 /
    // 1440 = 0.4375 for the lower bound, with one more minute added before dividing
    // for the upper bound.
    return QL.and(QL.ge(attribute, QL.divideDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.multiplyDec("24", "60"))), QL.lt(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), "1"), QL.multiplyDec("24", "60")))).toString();
  }

  @Override
  public String createTimeIsNotNow(String attribute) {
    // Matches times before the start of the current minute or after its end, using the same two
    // fractions as createTimeIsNow.
    return QL.or(QL.lt(attribute, QL.divideDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.multiplyDec("24", "60"))), QL.gt(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), "1"), QL.multiplyDec("24", "60")))).toString();
  }

  @Override
  public String createTimeIsInMinutes(String attribute, String bindName) {
    // At 10:30 with a bind of 15 the range runs from 645/1440 up to, but not including, 646/1440,
    // which is the minute starting at 10:45.
    return QL.and(QL.ge(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), adaptBindNameTimeDateOp(bindName)), QL.multiplyDec("24", "60"))), QL.lt(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.plusDec(adaptBindNameTimeDateOp(bindName), "1")), QL.multiplyDec("24", "60")))).toString();
  }

  @Override
  public String createTimeIsInHours(String attribute, String bindName) {
    // Hours are turned into minutes before the division: at 10:30 with a bind of 2, the lower
    // bound is (630 + 120) / 1440 = 750/1440 and the upper bound is 751/1440.
    return QL.and(QL.ge(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.multiplyDec(adaptBindNameTimeDateOp(bindName), "60")), QL.multiplyDec("24", "60"))), QL.lt(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.multiplyDec(adaptBindNameTimeDateOp(bindName), "60")), "1"), QL.multiplyDec("24", "60")))).toString();
  }

  @Override
  public String createTimeIsInLEMinutes(String attribute, String bindName) {
    // The upper bound is the end of the target minute, so at 10:30 with a bind of 15 every time
    // before 646/1440 matches, including the whole minute of 10:45.
    return QL.lt(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.plusDec(adaptBindNameTimeDateOp(bindName), "1")), QL.multiplyDec("24", "60"))).toString();
  }

  @Override
  public String createTimeIsInLEHours(String attribute, String bindName) {
    // The same end-of-minute bound, with the hours converted to minutes first.
    return QL.lt(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.multiplyDec(adaptBindNameTimeDateOp(bindName), "60")), "1"), QL.multiplyDec("24", "60"))).toString();
  }

  @Override
  public String createTimeIsInGEMinutes(String attribute, String bindName) {
    // The lower bound sits at the start of the target minute: at 10:30 with a bind of 15, every
    // time from 645/1440 on matches.
    return QL.ge(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), adaptBindNameTimeDateOp(bindName)), QL.multiplyDec("24", "60"))).toString();
  }

  @Override
  public String createTimeIsInGEHours(String attribute, String bindName) {
    // This variant adapts bindName in the same way as the other time comparisons.
    return QL.ge(attribute, QL.divideDec(QL.plusDec(QL.plusDec(QL.multiplyDec(QL.hour(QL.currentTime()), "60"), QL.minute(QL.currentTime())), QL.multiplyDec(adaptBindNameTimeDateOp(bindName), "60")), QL.multiplyDec("24", "60"))).toString();
  }

  @Override
  public String createDateEQ(String attribute, String bindName) {
    // Only the bind is truncated to the day; the attribute is compared as stored.
    return QL.eq(attribute, QL.dateTruncDay(adaptBindNameDateOp(bindName))).toString();
  }

  @Override
  public String createDateNEQ(String attribute, String bindName) {
    return QL.ne(attribute, QL.dateTruncDay(adaptBindNameDateOp(bindName))).toString();
  }

  @Override
  public String createDateGE(String attribute, String bindName) {
    // GE and GT, like EQ and NEQ, compare the attribute untruncated, while LE and LT below
    // truncate both sides.
    return QL.ge(attribute, QL.dateTruncDay(adaptBindNameDateOp(bindName))).toString();
  }

  @Override
  public String createDateGT(String attribute, String bindName) {
    return QL.gt(attribute, QL.dateTruncDay(adaptBindNameDateOp(bindName))).toString();
  }

  @Override
  public String createDateLE(String attribute, String bindName) {
    // Truncating both sides lets any time on the bind's day count as less than or equal.
    return QL.le(QL.dateTruncDay(attribute), QL.dateTruncDay(adaptBindNameDateOp(bindName))).toString();
  }

  @Override
  public String createDateLT(String attribute, String bindName) {
    return QL.lt(QL.dateTruncDay(attribute), QL.dateTruncDay(adaptBindNameDateOp(bindName))).toString();
  }

  @Override
  public String createDateBetween(String attribute, String bindName1, String bindName2) {
    // The upper bound is the day after the second bind and is excluded, so midnight of that next
    // day does not match.
    return QL.and(QL.ge(attribute, QL.dateTruncDay(adaptBindNameDateOp(bindName1))), QL.lt(attribute, QL.dateTruncDay(QL.addDays(adaptBindNameDateOp(bindName2), "1")))).toString();
  }

  @Override
  protected String adaptBindNameDateOp(String bindName) {
    // Wraps the adapted bind in a cast to java.util.Date for the date-only comparisons above.
    return QL.cast(super.adaptBindName(bindName), Date.class.getName());
  }

  @Override
  protected String adaptBindNameTimeDateOp(String bindName) {
    // Time and date-time comparisons use the bind without the cast, since they divide or multiply
    // it as a number.
    return super.adaptBindName(bindName);
  }

}
