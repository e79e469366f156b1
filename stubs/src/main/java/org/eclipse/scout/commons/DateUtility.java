// Stand-in for the framework class org.eclipse.scout.commons.DateUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic and formatting in the thread's locale ({@link LocaleThreadLocal}); null stays null.
 */
public final class DateUtility {

  private DateUtility() {
  }

  public static Date nvl(Date d, Date valueWhenNull) {
    return d != null ? d : valueWhenNull;
  }

  public static Calendar convertDate(Date d) {
    if (d == null) {
      return null;
    }
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    return c;
  }

  /**
   * @return the earliest of the dates that are not null.
   */
  public static Date min(Date... dates) {
    Date r = null;
    for (Date d : dates) {
      if (d != null && (r == null || d.before(r))) {
        r = d;
      }
    }
    return r;
  }

  /**
   * @return the latest of the dates that are not null.
   */
  public static Date max(Date... dates) {
    Date r = null;
    for (Date d : dates) {
      if (d != null && (r == null || d.after(r))) {
        r = d;
      }
    }
    return r;
  }

  public static boolean isSameDay(Date a, Date b) {
    if (a == null || b == null) {
      return false;
    }
    return truncDate(a).equals(truncDate(b));
  }

  /**
   * @return Calendar.SUNDAY (1) ... Calendar.SATURDAY (7).
   */
  public static int getWeekday(Date d) {
    return convertDate(d).get(Calendar.DAY_OF_WEEK);
  }

  public static Date truncDate(Date d) {
    return trunc(d, Calendar.DATE);
  }

  public static Date truncDateToMonth(Date d) {
    return trunc(d, Calendar.MONTH);
  }

  public static Date truncDateToYear(Date d) {
    return trunc(d, Calendar.YEAR);
  }

  public static Date truncDateToMinute(Date d) {
    return trunc(d, Calendar.MINUTE);
  }

  public static Date truncDateToSecond(Date d) {
    return trunc(d, Calendar.SECOND);
  }

  private static Date trunc(Date d, int field) {
    if (d == null) {
      return null;
    }
    Calendar c = convertDate(d);
    c.set(Calendar.MILLISECOND, 0);
    if (field == Calendar.SECOND) {
      return c.getTime();
    }
    c.set(Calendar.SECOND, 0);
    if (field == Calendar.MINUTE) {
      return c.getTime();
    }
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.HOUR_OF_DAY, 0);
    if (field == Calendar.DATE) {
      return c.getTime();
    }
    c.set(Calendar.DAY_OF_MONTH, 1);
    if (field == Calendar.MONTH) {
      return c.getTime();
    }
    c.set(Calendar.MONTH, Calendar.JANUARY);
    return c.getTime();
  }

  /**
   * Adds whole and fractional days (a fraction as its share of 24 hours).
   */
  public static Date addDays(Date d, double days) {
    if (d == null) {
      return null;
    }
    Calendar c = convertDate(d);
    int whole = (int) days;
    c.add(Calendar.DATE, whole);
    long rest = Math.round((days - whole) * 24L * 3600L * 1000L);
    if (rest != 0) {
      c.add(Calendar.MILLISECOND, (int) rest);
    }
    return c.getTime();
  }

  public static Date addMonths(Date d, int months) {
    return add(d, Calendar.MONTH, months);
  }

  public static Date addYears(Date d, int years) {
    return add(d, Calendar.YEAR, years);
  }

  private static Date add(Date d, int field, int amount) {
    if (d == null) {
      return null;
    }
    Calendar c = convertDate(d);
    c.add(field, amount);
    return c.getTime();
  }

  /**
   * @return the day of date with the time of day of time; null if date is null.
   */
  public static Date createDateTime(Date date, Date time) {
    if (date == null) {
      return null;
    }
    Calendar c = convertDate(truncDate(date));
    if (time != null) {
      Calendar t = convertDate(time);
      c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
      c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
      c.set(Calendar.SECOND, t.get(Calendar.SECOND));
      c.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
    }
    return c.getTime();
  }

  /**
   * @return the date in the pattern (SimpleDateFormat), "" for null.
   */
  public static String format(Date d, String pattern) {
    if (d == null) {
      return "";
    }
    return new SimpleDateFormat(pattern, LocaleThreadLocal.get()).format(d);
  }

  /**
   * @return the date in the locale's medium date format, "" for null.
   */
  public static String formatDate(Date d) {
    if (d == null) {
      return "";
    }
    return DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleThreadLocal.get()).format(d);
  }

  /**
   * @return the date and time in the locale's medium date and short time format, "" for null.
   */
  public static String formatDateTime(Date d) {
    if (d == null) {
      return "";
    }
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, LocaleThreadLocal.get()).format(d);
  }

  /**
   * @return the date the text gives in the pattern, null for null or text that does not fit.
   */
  public static Date parse(String s, String pattern) {
    if (s == null || pattern == null) {
      return null;
    }
    SimpleDateFormat f = new SimpleDateFormat(pattern, LocaleThreadLocal.get());
    f.setLenient(false);
    try {
      return f.parse(s.trim());
    }
    catch (ParseException e) {
      return null;
    }
  }
}
