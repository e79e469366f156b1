package com.drasavo.crm.shared.services.custom;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.ThreadContext;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import com.drasavo.crm.shared.services.code.AppointmentsSeriesInstanceCodeType;
import com.drasavo.crm.shared.services.code.MonthNamesCodeType;
import com.drasavo.crm.shared.services.code.WeekdaysCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Recurrence rule for an appointment series; computes occurrence dates from the pattern fields,
 * substituting defaults for any null field.
 */
public class SeriesPattern implements Serializable {

  private static IScoutLogger logger = ScoutLogManager.getLogger(SeriesPattern.class);
  private static final long serialVersionUID = 1L;
  /**
   * 86,400,000 ms; the int product fits in int before widening, so no overflow occurs.
   */
  static long MILLIS_PER_DAY = 1000 * 60 * 60 * 24; //24 hours
  // Beans with their respective defaults
  private Long m_seriesPatternNr;         // Link to Occurrence; Primary Key for non-one time appointments
  private boolean m_regenerate;           // Flag for regenerating Pattern
  /**
   * Fraction of a day, e.g. 0.375 is 09:00; callers must substitute a default when null.
   */
  private Double m_startTime;             // Start Time (in fraction of the day) ALWAYS EVALUATE NVL ABOUT STARTTIME!!!
  private Double m_endTime;               // EndTime (in fraction of the day) ALWAYS EVALUATE NVL ABOUT ENDTIME!!!
  private Long m_duration;                // Duration (in minutes)
  private Date m_patternStart;            // Pattern Start Date
  private Date m_patternEnd;              // Pattern End Date (null means indefinetely)
  private Long m_occurrences;             // Number of occurrences (defaults to 999)
  private Long m_recurrenceTypeUid;       // daily, weekly, monthly, yearly (and their instance variants)
  private Integer m_itemInterval;         // Interval (Num of days, weeks, months)
  private Long m_instanceUid;             // First, Second, Third, Fourth, Fifth, Last
  /**
   * Bit i set means weekday i (1=Sunday..7=Saturday) is included; e.g. 34 selects Monday and
   * Friday.
   */
  private Integer m_dayOfWeekBits;        // Bitmask for days of week 0=irrelevant, 1=Sunday, 2=Monday, 4=Tuesday, 8=Wednesday, 16=Thursday, 32=Friday, 64=Saturday
  private Integer m_dayOfMonth;           // Numeric day of month (1-31)
  private Long m_monthOfYearUid;          // Month code uid

  public SeriesPattern() {
  }

  // Getters and Setters
  public Long getSeriesPatternNr() {
    return m_seriesPatternNr;
  }

  public void setSeriesPatternNr(Long newValue) {
    m_seriesPatternNr = newValue;
  }

  public boolean getRegenerate() {
    return m_regenerate;
  }

  public void setRegenerate(boolean newValue) {
    m_regenerate = newValue;
  }

  public Double getStartTime() {
    return m_startTime;
  }

  public void setStartTime(Double newValue) {
    m_startTime = newValue;
  }

  public Double getEndTime() {
    return m_endTime;
  }

  public void setEndTime(Double newValue) {
    m_endTime = newValue;
  }

  public Long getDuration() {
    return m_duration;
  }

  public void setDuration(Long newValue) {
    m_duration = newValue;
  }

  public Date getPatternStart() {
    return m_patternStart;
  }

  public void setPatternStart(Date newValue) {
    m_patternStart = newValue;
  }

  public Date getPatternEnd() {
    return m_patternEnd;
  }

  public void setPatternEnd(Date newValue) {
    m_patternEnd = newValue;
  }

  public Long getOccurrences() {
    return m_occurrences;
  }

  public void setOccurrences(Long newValue) {
    m_occurrences = newValue;
  }

  public Long getRecurrenceTypeUid() {
    return m_recurrenceTypeUid;
  }

  public void setRecurrenceTypeUid(Long newValue) {
    m_recurrenceTypeUid = newValue;
  }

  public Integer getItemInterval() {
    return m_itemInterval;
  }

  public void setItemInterval(Integer newValue) {
    m_itemInterval = newValue;
  }

  public Long getInstanceUid() {
    return m_instanceUid;
  }

  public void setInstanceUid(Long newValue) {
    m_instanceUid = newValue;
  }

  public Integer getDayOfWeekBits() {
    return m_dayOfWeekBits;
  }

  public void setDayOfWeekBits(Integer newValue) {
    m_dayOfWeekBits = newValue;
  }

  public Integer getDayOfMonth() {
    return m_dayOfMonth;
  }

  public void setDayOfMonth(Integer newValue) {
    m_dayOfMonth = newValue;
  }

  public Long getMonthOfYearUid() {
    return m_monthOfYearUid;
  }

  public void setMonthOfYearUid(Long newValue) {
    m_monthOfYearUid = newValue;
  }

  // Operations
  public Date[] calculateSeries() throws ProcessingException {

    // Returns all occurrence dates from the pattern start; the first day is always included, even
    // if it does not match the rule.
    ArrayList<Date> dateList = new ArrayList<Date>();
    double startTime = NumberUtility.nvl(getStartTime(), (double) 8.0 / 24.0); // If there's no time given, default to 8AM
    Date evtPatternStart = DateUtility.nvl(getPatternStart(), new Date());    // If there's no start date yet, set to today (better to double-check...)
    // With no end date the horizon is 36 months from now; one day is added so the end date itself
    // still counts.
    Date evtPatternEnd = DateUtility.addDays(DateUtility.nvl(getPatternEnd(), DateUtility.addMonths(new Date(), 36)), 1);
    long occurrences = NumberUtility.nvl(getOccurrences(), 999);

    // Calculate the next record to be inserted
    Date evtNext = null;
    Date evtBase = DateUtility.truncDate(evtPatternStart); // StartDate (truncated)

    // Always add the first day (irrespective of type)
    dateList.add(DateUtility.addDays(evtBase, startTime));

    // Calculate the next occurrence, starting from the initial 'base'
    int occ = 1;
    // The loop counter advances even when a candidate is skipped, so fewer than 'occurrences'
    // dates may be returned.
    while (occ < occurrences && evtBase != null && evtBase.before(evtPatternEnd)) {
      // Calculate next occurrence
      evtNext = calculateNextInternal(evtBase);

      // Only strictly later days are kept, so a rule that yields the same day does not produce
      // duplicates.
      if (evtNext != null && evtNext.before(evtPatternEnd) && DateUtility.truncDate(evtNext).after(DateUtility.truncDate(evtBase))) {
        // If the next appointment is before the end date, add it to the list
        dateList.add(DateUtility.addDays(DateUtility.truncDate(evtNext), startTime));
      }

      // If calculateNextInternal returns null (unknown type), the base becomes null here and the
      // loop ends.
      evtBase = DateUtility.truncDate(evtNext);  // .. and use this as the next base
      evtNext = null;                             // Don't forget to reset evtNext!

      occ++;
    }

    Date[] retVal = new Date[dateList.size()];
    return dateList.toArray(retVal);
  }


  /**
   * Next occurrence based on today's date; null when it falls after the pattern end.
   */
  public Date calculateNext() throws ProcessingException {
    return calculateNext(new Date());
  }

  private Date calculateNext(Date evtBase) throws ProcessingException {
    Date evtNextRun = null;
    Date evtNext = null;

    // Seed with today's date and calculate...
    evtBase = DateUtility.truncDate((evtBase == null ? new Date() : evtBase));
    // Steps forward until the candidate reaches today; a base already at or after today skips the
    // loop and leaves evtNextRun null.
    while (evtNext == null && evtBase.before(new Date())) {
      evtNext = calculateNextInternal(evtBase);
      evtNextRun = evtNext;

      // Use this as the next base..
      evtBase = DateUtility.truncDate(evtNext);
      evtNext = null; // Don't forget to reset evtNext!
    }
    // A null start time here defaults to 8:00, as in calculateSeries.
    evtNextRun = DateUtility.addDays(DateUtility.truncDate(evtNextRun), NumberUtility.nvl(getStartTime(), (double) 8.0 / 24.0));

    // Check if we still have to take this into account, i.e. if if precedes the pattern end date
    if (getPatternEnd() != null && !evtNextRun.before(DateUtility.addDays(DateUtility.truncDate(getPatternEnd()), 1))) {
      evtNextRun = null;
    }

    return evtNextRun;

  }

  /**
   * One step of the rule from evtBase; returns null when the recurrence type is not one of the six
   * handled codes.
   */
  private Date calculateNextInternal(Date evtBase) throws ProcessingException {
    Date evtNext = null;

    // Get the necessary codes (hard-coded for now, where they refer to these codes to make the meaning clear)
    long recurrenceTypeUid = NumberUtility.nvl(getRecurrenceTypeUid(), 0);
    // Interval defaults to 1; day of month defaults to 1; month defaults to January.
    int itemInterval = NumberUtility.nvl(getItemInterval(), 1);
    long instanceUid = NumberUtility.nvl(getInstanceUid(), 0);
    int dayOfWeekBits = NumberUtility.nvl(getDayOfWeekBits(), 0);
    int dayOfMonth = NumberUtility.nvl(getDayOfMonth(), 1);
    int januaryCodeId = 119516; // Code of January (hard-coded)
    // Month codes are assumed consecutive from January, so the month offset is uid -
    // januaryCodeId.
    int monthOfYearUid = (int) NumberUtility.nvl(getMonthOfYearUid(), januaryCodeId);

    if (recurrenceTypeUid == 119535) { // "Daily"
      // Increase by intervals of days
      evtNext = DateUtility.addDays(evtBase, itemInterval);

    }
    else if (recurrenceTypeUid == 119536) { // "Weekly"
      // Start increasing to the day the next appointment MUST occur
      int todayBit = DateUtility.getWeekday(evtBase);
      // Increase to next bit
      int i = todayBit + 1;
      // First looks for a selected weekday later in the same week.
      for (; i < 8; i++) {
        if (NumberUtility.hasBit(dayOfWeekBits, i)) {
          evtNext = DateUtility.addDays(evtBase, (i - todayBit));
          break;
        }
      }

      // If still not set, do a one-week jump ahead (note the timing) and go for the first bit
      i = 1;
      // Otherwise wraps to the first selected weekday itemInterval weeks on; with no bits set the
      // result stays null.
      for (; evtNext == null && i < 8; i++) {
        if (NumberUtility.hasBit(dayOfWeekBits, i)) {
          evtNext = DateUtility.addDays(evtBase, (i - todayBit + (itemInterval * 7)));
          break;
        }
      }

    }
    else if (recurrenceTypeUid == 119537) { // "Monthly"
      // All we have to do is set the day to 'dayOfMonth', taking into account that we're assuming the maximum 'interval' of 12 (i.e. 1 year!)
      evtNext = DateUtility.addDays(DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, itemInterval)), Math.min(dayOfMonth, daysInMonth(DateUtility.addMonths(evtBase, itemInterval))) - 1);

    }
    else if (recurrenceTypeUid == 119538) { // "Monthly (first, second,...) (Sunday, Monday,...) of the month"

      // Find the date of the next appointment day... if larger than today, we can change this hard-coded
      // to the month... but NOT the week value!!!
      int todayBit = DateUtility.getWeekday(evtBase);
      int startBit = 1;
      Date evtStartMax; // Date before which we should start searching
      if (instanceUid == 119534) { // "last"
        // Special case: always look at next month when looking for 'last'!
        evtStartMax = DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, 1));
        // We'll start searching in that month, how far along the week depends
        startBit = DateUtility.getWeekday(evtStartMax);
      }
      else {
        // Non-'last' instance codes are assumed consecutive from 119530, so instance n bounds the
        // search to the first n weeks of this month.
        evtStartMax = DateUtility.addDays(DateUtility.truncDateToMonth(evtBase), (instanceUid - 119530 + 1) * 7f);
        startBit = DateUtility.getWeekday(evtStartMax);
      }

      // Search for the next recurrence day in this week... if we found one, we don't need to go further anymore
      int i;
      // Scans the remaining days before evtStartMax; i%7+1 maps the loop index back to weekday
      // bits 1..7.
      for (i = (todayBit); evtNext == null && (DateUtility.addDays(evtBase, (i - todayBit + 1)).before(evtStartMax)); i++) {
        if (NumberUtility.hasBit(dayOfWeekBits, (i % 7) + 1) && !DateUtility.addDays(evtBase, (i - todayBit + 1)).before(DateUtility.addDays(evtStartMax, -7))) {
          // Let the Week generate the right month for us..
          evtNext = DateUtility.addDays(evtBase, (i - todayBit + 1));
          // Forces the loop to end once a day is found.
          i = startBit + 8;
        }
      }

      // If still not set, look for first occurrence next instanceUid-th month  (note the timing) and go for the first bit
      // of the appropriate week-day
      if (instanceUid == 119534) { // "last"
        // Special case: find last day of month and determine day/week from there
        // Note that we've already ensured we're in the next month!!
        // .. trunc date to month, then go back 7 days, this is guaranteed to generate the last week..
        startBit = DateUtility.getWeekday(DateUtility.addDays(DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, itemInterval + 1)), -7));
      }
      else {
        // .. trunc date to month, the weekday of its first day is the start
        startBit = DateUtility.getWeekday(DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, itemInterval)));
      }

      // From this start day, go till we find the first occurrence... if the startbit is a Saturday (i.e. 7), say, we'll finish at the next Sunday
      // as that is the start of that week and can thus be used to calculate the day
      for (i = (startBit) - 1; evtNext == null && i < (startBit) + 7; i++) {
        if (NumberUtility.hasBit(dayOfWeekBits, (i % 7) + 1)) {
          // Take into account which month we're currently looking at AND that if we reach into a negative number of days we are actually looking at the previous month
          if (instanceUid == 119534) { // "last"
            // Special case: find last day of month
            evtNext = DateUtility.addDays(DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, itemInterval + 1)), (-7 + (i - startBit + 1)));
          }
          else {
            // Day offset within the target week plus (instance-119530) whole weeks from the start
            // of the month.
            evtNext = DateUtility.addDays(DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, itemInterval)), (i - startBit + 1) + (instanceUid - 119530) * 7);
          }
          i = startBit + 7;
        }
      }

    }
    else if (recurrenceTypeUid == 119539) { // "Yearly"
      // All we have to do is set the day+month, irrespective of current date
      // Resolve to the next instance of the date by assigning it always to this year or the next
      // Note that, as with the other date-specific ones, we're assuming a maximum interval of 1 (i.e. yearly)
      // .. Take this year's month we're interested in and set the day-of-month accordingly; if that is not later, take next year's
      evtNext = DateUtility.addDays(DateUtility.addMonths(DateUtility.truncDateToYear(evtBase), monthOfYearUid - januaryCodeId), dayOfMonth - 1);
      if (!evtNext.after(evtBase)) {
        evtNext = DateUtility.addDays(DateUtility.addMonths(DateUtility.truncDateToYear(DateUtility.addMonths(evtBase, 12)), monthOfYearUid - januaryCodeId), dayOfMonth - 1);
      }

    }
    else if (recurrenceTypeUid == 119540) { // "Yearly on the (first, second,...) (Sunday, Monday,...)" of the next/this instance monthUid

      // Note that 12 is the maximum interval for this type, it doesn't make any sense to introduce larger intervals (for the
      // generation of missing appointments, of course this is different!)
      int todayBit = DateUtility.getWeekday(evtBase);
      int startBit = 0;

      // Find the date of the next appointment day... if larger than today, we can change this hard-coded
      // to the month... but NOT the week-value!!!
      Date evtStartMax; // Date before which we should start searching
      if (instanceUid == 119534) { // "last"
        // We always want to look at the next month nonetheless!!!
        evtStartMax = DateUtility.truncDateToMonth(DateUtility.addMonths(evtBase, 1));
        startBit = DateUtility.getWeekday(evtStartMax);
      }
      else {
        // Same instance-to-week mapping as the monthly variant.
        evtStartMax = DateUtility.addDays(DateUtility.truncDateToMonth(evtBase), (instanceUid - 119530 + 1) * 7);
        startBit = DateUtility.getWeekday(evtStartMax);
      }

      // Search for the next recurrence day in this week... if we found one, we don't need to go further anymore
      int i;
      for (i = (todayBit); i < (startBit) + 7 && (DateUtility.addDays(evtBase, (i - todayBit + 1)).before(evtStartMax)); i++) {
        if (NumberUtility.hasBit(dayOfWeekBits, (i % 7) + 1)) {
          evtNext = DateUtility.addDays(evtBase, (i - todayBit + 1));
          break;
        }
      }
      // If still not set, look for first occurrence next instanceUid-th month  (note the timing) and go for the first bit
      if (instanceUid == 119534) { // "last"
        // Special case: jump one month ahead (see evtStartMax calculation as well for this special case) and go back a week
        startBit = DateUtility.getWeekday(DateUtility.addDays(DateUtility.addMonths(DateUtility.truncDateToYear(DateUtility.addMonths(evtBase, 12)), monthOfYearUid - januaryCodeId), -7));
      }
      else {
        // Start at the first day of the month of interest in the next year
        startBit = DateUtility.getWeekday(DateUtility.addMonths(DateUtility.truncDateToYear(DateUtility.addMonths(evtBase, 12)), monthOfYearUid - januaryCodeId));
      }

      // From startBit-1, wraps through one week to find the first selected weekday.
      for (i = (startBit) - 1; evtNext == null && i < (startBit) + 7; i++) {
        if (NumberUtility.hasBit(dayOfWeekBits, (i % 7) + 1)) {
          // Take into account which month we're currently looking at AND that if we reach into a negative number of days we are actually looking at the previous month
          if (instanceUid == 119534) { // "last"
            // Special case: find last day of month
            evtNext = DateUtility.addDays(DateUtility.addMonths(DateUtility.truncDateToYear(DateUtility.addMonths(evtBase, 12)), monthOfYearUid - januaryCodeId), (-7 + (i - startBit + 1)));
          }
          else {
            // Jumps exactly one year ahead, so itemInterval plays no part in the yearly variants.
            evtNext = DateUtility.addDays(DateUtility.addMonths(DateUtility.truncDateToYear(DateUtility.addMonths(evtBase, 12)), monthOfYearUid - januaryCodeId), (i - startBit + 1) + (instanceUid - 119530) * 7);
          }
          i = startBit + 7;
        }
      }
    }

    return evtNext;
  }

  private static int daysInMonth(Date d) {
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    return c.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /**
   * Human-readable description of the rule from localized texts; null for unknown types, which
   * becomes "null At ..." when a start time is set.
   */
  public String verbose() {
    String retVal = null;

    // Assume we've got a weekday-bitmask to start with
    // Retrieve day-of-week skeleton string
    String weekdays = "";
    for (int i = 1; i < 8; i++) {
      if (NumberUtility.hasBit(NumberUtility.nvl(getDayOfWeekBits(), 0), i)) {
        // Reference comparison works here only because both values are the same literal "" until
        // the first append.
        if (weekdays != "") {
          weekdays += ", ";
        }
        // Find the corresponding code
        if (i == 1) {
          weekdays += ((WeekdaysCodeType.SundayCode) CODES.getCode(WeekdaysCodeType.SundayCode.class)).getText();
        }
        else if (i == 2) {
          weekdays += ((WeekdaysCodeType.MondayCode) CODES.getCode(WeekdaysCodeType.MondayCode.class)).getText();
        }
        else if (i == 3) {
          weekdays += ((WeekdaysCodeType.TuesdayCode) CODES.getCode(WeekdaysCodeType.TuesdayCode.class)).getText();
        }
        else if (i == 4) {
          weekdays += ((WeekdaysCodeType.WednesdayCode) CODES.getCode(WeekdaysCodeType.WednesdayCode.class)).getText();
        }
        else if (i == 5) {
          weekdays += ((WeekdaysCodeType.ThursdayCode) CODES.getCode(WeekdaysCodeType.ThursdayCode.class)).getText();
        }
        else if (i == 6) {
          weekdays += ((WeekdaysCodeType.FridayCode) CODES.getCode(WeekdaysCodeType.FridayCode.class)).getText();
        }
        else if (i == 7) {
          weekdays += ((WeekdaysCodeType.SaturdayCode) CODES.getCode(WeekdaysCodeType.SaturdayCode.class)).getText();
        }
      }
    }

    long type = NumberUtility.nvl(getRecurrenceTypeUid(), 0);
    if (type == 119535) { // "Daily"
      // Null interval or day-of-month prints as "null".
      String T1 = "" + getItemInterval();
      retVal = StringUtility.replace(Texts.get("EveryT1Day"), "#T1#", T1);

    }
    else if (type == 119536) { // "Weekly"
      String T1 = "" + getItemInterval();
      String T2 = "" + weekdays;
      retVal = StringUtility.replace(StringUtility.replace(Texts.get("EveryT1WeekOnT2"), "#T1#", T1), "#T2#", T2);

    }
    else if (type == 119537) { // "Monthly"
      String T1 = "" + getItemInterval();
      String T2 = "" + getDayOfMonth();
      retVal = StringUtility.replace(StringUtility.replace(Texts.get("EveryT1MonthOnTheT2"), "#T1#", T1), "#T2#", T2);

    }
    else if (type == 119538) { // "Monthly (first, second,...) (Sunday, Monday,...) of the month"
      String T1 = "" + getItemInterval();
      // The instance or month code must exist, otherwise getCode may not supply text.
      String T2 = ((AppointmentsSeriesInstanceCodeType) CODES.getCodeType(AppointmentsSeriesInstanceCodeType.class)).getCode(getInstanceUid()).getText();
      String T3 = "" + weekdays;
      retVal = StringUtility.replace(StringUtility.replace(StringUtility.replace(Texts.get("EveryT1MonthOnTheT2T3"), "#T1#", T1), "#T2#", T2), "#T3#", T3);

    }
    else if (type == 119539) { // "Yearly"
      String T2 = "" + getDayOfMonth();
      String T3 = ((MonthNamesCodeType) CODES.getCodeType(MonthNamesCodeType.class)).getCode(getMonthOfYearUid()).getText();
      retVal = StringUtility.replace(StringUtility.replace(Texts.get("EveryYearOnTheT2T3"), "#T2#", T2), "#T3#", T3);

    }
    else if (type == 119540) { // "Yearly on the (first, second,...) (Sunday, Monday,...)" of the next/this month
      String T2 = ((AppointmentsSeriesInstanceCodeType) CODES.getCodeType(AppointmentsSeriesInstanceCodeType.class)).getCode(getInstanceUid()).getText();
      String T3 = "" + weekdays;
      String T4 = ((MonthNamesCodeType) CODES.getCodeType(MonthNamesCodeType.class)).getCode(getMonthOfYearUid()).getText();
      retVal = StringUtility.replace(StringUtility.replace(StringUtility.replace(Texts.get("EveryYearOnTheT2T3InT4"), "#T2#", T2), "#T3#", T3), "#T4#", T4);

    }
    else {
      retVal = null;
    }

    // Append the start time..
    if (getStartTime() != null) {
      retVal = (retVal + " " + Texts.get("At") + " " + formatTime(getStartTime()));
    }

    return retVal;
  }


  /**
   * @param value
   *          the double value to represent a time as fraction of days. Suggested: do not extend beyond 0.99999999
   * @return Return a string formatting the given double in a readable Time
   */
  public String formatTime(Double value) {
    if (value == null) {
      return "";
    }
    // Convert the fraction of the day to milliseconds
    long time = (long) (value * MILLIS_PER_DAY + 0.5);
    // Date fields keep today's values; only the time of day is set and displayed.
    Calendar c = Calendar.getInstance();

    // Set milliseconds
    c.set(Calendar.MILLISECOND, (int) (time % 1000));
    time /= 1000;
    // Set seconds
    c.set(Calendar.SECOND, (int) (time % 60));
    time /= 60;
    // Set minutes
    c.set(Calendar.MINUTE, (int) (time % 60));
    // Set hours
    time /= 60;
    c.set(Calendar.HOUR_OF_DAY, (int) (time % 24));

    // Use the Locale of the current context, e.g. for the client side formatting
    Locale locale = (Locale) ThreadContext.get(Locale.class);
    // Falls back to the JVM locale when no locale is bound to the thread.
    if (locale == null) {
      locale = Locale.getDefault();
    }

    // Return time in relevant format
    DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    df.setLenient(true);
    return df.format(c.getTime());
  }// End Formatting Time

}
