package com.drasavo.crm.shared.core.chart;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.scout.commons.LocaleThreadLocal;

/**
 * Groups the dates of a chart axis by the periods of {@link ChartDataGroupingTypeCodeType}: a date is truncated to the
 * start of its period, so all dates of one period share one key.
 * <p>
 * A consolidated grouping leaves out the year: the period start is moved into a fixed reference year, so e.g. all
 * Marches of all years fall into one group (for the year grouping, every date falls into one group).
 */
public final class ChartDataGroupingUtility {

  /**
   * A leap year, so every day of the year exists in it.
   */
  private static final int CONSOLIDATION_YEAR = 2000;

  private ChartDataGroupingUtility() {
  }

  /**
   * @return the start of the period of the date; the date itself if the grouping type is not known, null for a null
   *         date
   */
  public static Date truncateDate(Uid groupingTypeUid, boolean consolidated, Date date) {
    if (date == null) {
      return null;
    }
    // The calendar follows the thread's locale, so the first day of a week and week numbering
    // depend on the user's language.
    Calendar cal = createCalendar();
    cal.setTime(date);
    // Dates of one day with different times must share one key, so the time is cleared before any
    // period is chosen.
    clearTime(cal);
    if (ChartDataGroupingTypeCodeType.DayCode.UID.equals(groupingTypeUid)) {
      // the day itself
    }
    else if (ChartDataGroupingTypeCodeType.WeekCode.UID.equals(groupingTypeUid)) {
      // Read from the date itself, before the day is moved to the start of its week.
      int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
      // Stays in the same week, so a date early in January may move back to late December of the
      // previous year.
      cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
      if (consolidated) {
        // the week's number stands for the week; its first day is placed in a reference year that has every week number
        Calendar ref = createCalendar();
        // Clears every field, so no time or date of the current moment is carried into the
        // reference week.
        ref.clear();
        ref.set(Calendar.YEAR, getWeekConsolidationYear());
        ref.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        ref.set(Calendar.DAY_OF_WEEK, ref.getFirstDayOfWeek());
        // Returns here, so the consolidation year set below is never applied to weeks.
        return ref.getTime();
      }
    }
    else if (ChartDataGroupingTypeCodeType.MonthCode.UID.equals(groupingTypeUid)) {
      cal.set(Calendar.DAY_OF_MONTH, 1);
    }
    else if (ChartDataGroupingTypeCodeType.QuarterCode.UID.equals(groupingTypeUid)) {
      cal.set(Calendar.DAY_OF_MONTH, 1);
      // Months are zero based. For example, May (4) gives 4 / 3 * 3 = 3, which is April, the first
      // month of its quarter.
      cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) / 3 * 3);
    }
    else if (ChartDataGroupingTypeCodeType.YearCode.UID.equals(groupingTypeUid)) {
      cal.set(Calendar.DAY_OF_YEAR, 1);
    }
    else {
      // The given date is returned unchanged, time of day included.
      return date;
    }
    if (consolidated) {
      // the reference year is a leap year, so a 29th of February keeps its day
      cal.set(Calendar.YEAR, CONSOLIDATION_YEAR);
    }
    return cal.getTime();
  }

  /**
   * @return the label of the period starting at the date (in the language of the current thread); without the year if
   *         consolidated
   */
  public static String format(Uid groupingTypeUid, boolean consolidated, Date date) {
    if (date == null) {
      return null;
    }
    Locale locale = getLocale();
    Calendar cal = createCalendar();
    cal.setTime(date);
    // Only the quarter label below uses this year suffix.
    String year = consolidated ? "" : " " + cal.get(Calendar.YEAR);
    if (ChartDataGroupingTypeCodeType.DayCode.UID.equals(groupingTypeUid)) {
      if (consolidated) {
        return new SimpleDateFormat("d. MMM", locale).format(date);
      }
      return DateFormat.getDateInstance(DateFormat.SHORT, locale).format(date);
    }
    else if (ChartDataGroupingTypeCodeType.WeekCode.UID.equals(groupingTypeUid)) {
      // Uses the week-based year, so a week 1 that starts in December is labelled with the
      // following year.
      return "W" + cal.get(Calendar.WEEK_OF_YEAR) + (consolidated ? "" : " " + getWeekYear(cal));
    }
    else if (ChartDataGroupingTypeCodeType.MonthCode.UID.equals(groupingTypeUid)) {
      return new SimpleDateFormat(consolidated ? "MMMM" : "MMM yyyy", locale).format(date);
    }
    else if (ChartDataGroupingTypeCodeType.QuarterCode.UID.equals(groupingTypeUid)) {
      // Zero-based month to quarter: April (3) gives 3 / 3 + 1 = 2, so "Q2".
      return "Q" + (cal.get(Calendar.MONTH) / 3 + 1) + year;
    }
    else if (ChartDataGroupingTypeCodeType.YearCode.UID.equals(groupingTypeUid)) {
      // When consolidated, every date falls into one group, so that group has an empty label.
      return consolidated ? "" : String.valueOf(cal.get(Calendar.YEAR));
    }
    // For an unknown grouping the dates were not truncated, so date and time are both shown.
    return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale).format(date);
  }

  /**
   * @return the start of every period from the period of the first date to the period of the last date, in order
   *         (empty if the grouping type is not known or a date is null)
   */
  public static List<Date> getLinearScale(Uid groupingTypeUid, boolean consolidated, Date firstDate, Date lastDate) {
    List<Date> scale = new ArrayList<Date>();
    int field = getPeriodField(groupingTypeUid);
    // An unknown grouping gives a field of -1 and an empty scale.
    if (field < 0 || firstDate == null || lastDate == null) {
      return scale;
    }
    // A quarter is stepped as three months, since getPeriodField gives MONTH for it.
    int amount = ChartDataGroupingTypeCodeType.QuarterCode.UID.equals(groupingTypeUid) ? 3 : 1;
    // Both ends are truncated, so the period of the last date is always included.
    Date last = truncateDate(groupingTypeUid, consolidated, lastDate);
    Date d = truncateDate(groupingTypeUid, consolidated, firstDate);
    Calendar cal = createCalendar();
    // When consolidated, a first date whose period falls later in the year than the last date's
    // gives an empty scale.
    while (d != null && !d.after(last)) {
      // Adds each period start only once.
      if (scale.isEmpty() || !scale.get(scale.size() - 1).equals(d)) {
        scale.add(d);
      }
      cal.setTime(d);
      cal.add(field, amount);
      // Truncating after the step puts the date back on a period start, and back into the
      // reference year when consolidated. A consolidated year grouping therefore yields one entry.
      Date next = truncateDate(groupingTypeUid, consolidated, cal.getTime());
      if (next == null || !next.after(d)) {
        // consolidated periods do not step over the end of the reference year
        break;
      }
      d = next;
    }
    return scale;
  }

  /**
   * Returns the Calendar field one period step adds to, or -1 for an unknown grouping.
   */
  private static int getPeriodField(Uid groupingTypeUid) {
    if (ChartDataGroupingTypeCodeType.DayCode.UID.equals(groupingTypeUid)) {
      return Calendar.DAY_OF_YEAR;
    }
    if (ChartDataGroupingTypeCodeType.WeekCode.UID.equals(groupingTypeUid)) {
      return Calendar.WEEK_OF_YEAR;
    }
    if (ChartDataGroupingTypeCodeType.MonthCode.UID.equals(groupingTypeUid) || ChartDataGroupingTypeCodeType.QuarterCode.UID.equals(groupingTypeUid)) {
      return Calendar.MONTH;
    }
    if (ChartDataGroupingTypeCodeType.YearCode.UID.equals(groupingTypeUid)) {
      return Calendar.YEAR;
    }
    return -1;
  }

  private static int getWeekYear(Calendar cal) {
    // Falls back to the calendar year if the calendar has no week dates.
    return cal.isWeekDateSupported() ? cal.getWeekYear() : cal.get(Calendar.YEAR);
  }

  /**
   * Returns the first year from CONSOLIDATION_YEAR on that has the highest possible week number,
   * so every week number of any year can be placed in it. The result depends on the locale's week
   * rules.
   */
  private static int getWeekConsolidationYear() {
    Calendar cal = createCalendar();
    int year = CONSOLIDATION_YEAR;
    cal.clear();
    cal.set(Calendar.YEAR, year);
    while (cal.getActualMaximum(Calendar.WEEK_OF_YEAR) < cal.getMaximum(Calendar.WEEK_OF_YEAR)) {
      year++;
      cal.clear();
      cal.set(Calendar.YEAR, year);
    }
    return year;
  }

  private static void clearTime(Calendar cal) {
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
  }

  private static Calendar createCalendar() {
    return Calendar.getInstance(getLocale());
  }

  /**
   * Uses the thread's locale for calendars and labels, or the JVM default when none is set.
   */
  private static Locale getLocale() {
    Locale locale = LocaleThreadLocal.get();
    return locale != null ? locale : Locale.getDefault();
  }
}
