/*
 * Holds one service time setting per weekday and for public holidays: an SLA duration in seconds
 * plus a start and an end date. Each setter and getter picks its field by switching on the int
 * value of a weekday code Uid. A code outside the eight listed is ignored by setters and yields 0
 * or null from getters. hasNoServiceTimes looks only at the durations.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Calendar;
import java.util.Date;

/**
 * Weekday code uids used below: 112170 public holiday, 119504..119510 Monday..Sunday.
 */
public class ServiceTimeBean {
  /**
   * The day constants reuse Calendar's day-of-week values, Sunday through Saturday being 1 to 7.
   */
  public final static int MONDAY = Calendar.MONDAY;
  public final static int TUESDAY = Calendar.TUESDAY;
  public final static int WEDNESDAY = Calendar.WEDNESDAY;
  public final static int THURSDAY = Calendar.THURSDAY;
  public final static int FRIDAY = Calendar.FRIDAY;
  public final static int SATURDAY = Calendar.SATURDAY;
  public final static int SUNDAY = Calendar.SUNDAY;
  /**
   * Evaluates to 20, outside Calendar's 1 to 7 range, so it cannot equal any weekday constant.
   */
  public final static int PUBLIC_HOLIDAY = Calendar.SUNDAY + 19;

  /**
   * Durations start at 0, the same value getDurationSlaSec returns for an unknown code;
   * hasNoServiceTimes treats 0 on all eight as no service times.
   */
  private long m_durationMonday = 0;
  private long m_durationTuesday = 0;
  private long m_durationWednesday = 0;
  private long m_durationThursday = 0;
  private long m_durationFriday = 0;
  private long m_durationSaturday = 0;
  private long m_durationSunday = 0;
  private long m_durationPublicHoliday = 0;
  /**
   * Dates stay null until set, and the date getters also return null for an unknown code, so an
   * unset day and an unknown code look the same to callers.
   */
  private java.util.Date m_monday_start;
  private java.util.Date m_tuesday_start;
  private java.util.Date m_wednesday_start;
  private java.util.Date m_thursday_start;
  private java.util.Date m_friday_start;
  private java.util.Date m_saturday_start;
  private java.util.Date m_sunday_start;
  private java.util.Date m_publicHoliday_start;
  private java.util.Date m_monday_end;
  private java.util.Date m_tuesday_end;
  private java.util.Date m_wednesday_end;
  private java.util.Date m_thursday_end;
  private java.util.Date m_friday_end;
  private java.util.Date m_saturday_end;
  private java.util.Date m_sunday_end;
  private java.util.Date m_publicHoliday_end;

  /**
   * Stores the duration for the day matching the code, for example 119506 writes
   * m_durationWednesday; a null duration throws NullPointerException from longValue, and an
   * unknown code changes no field.
   */
  public void setDurationSlaSec(Uid weekday, Long slaDurationSec) {
    switch (Uid.intValue(weekday)) {
      case 112170:
        m_durationPublicHoliday = slaDurationSec.longValue();
        break;
      case 119504:
        m_durationMonday = slaDurationSec.longValue();
        break;
      case 119505:
        m_durationTuesday = slaDurationSec.longValue();
        break;
      case 119506:
        m_durationWednesday = slaDurationSec.longValue();
        break;
      case 119507:
        m_durationThursday = slaDurationSec.longValue();
        break;
      case 119508:
        m_durationFriday = slaDurationSec.longValue();
        break;
      case 119509:
        m_durationSaturday = slaDurationSec.longValue();
        break;
      case 119510:
        m_durationSunday = slaDurationSec.longValue();
        break;
    }
  }

  /**
   * Returns 0 for an unknown code, the same as for a day never set.
   */
  public long getDurationSlaSec(Uid weekday) {
    switch (Uid.intValue(weekday)) {
      case 112170:
        return m_durationPublicHoliday;
      case 119504:
        return m_durationMonday;
      case 119505:
        return m_durationTuesday;
      case 119506:
        return m_durationWednesday;
      case 119507:
        return m_durationThursday;
      case 119508:
        return m_durationFriday;
      case 119509:
        return m_durationSaturday;
      case 119510:
        return m_durationSunday;
    }
    return 0L;
  }

  /**
   * The Date is kept by reference, so later changes to the caller's object show through
   * getStartDate; an unknown code is ignored.
   */
  public void setStartDate(Uid weekday, Date evtFrom) {
    switch (Uid.intValue(weekday)) {
      case 112170:
        m_publicHoliday_start = evtFrom;
        break;
      case 119504:
        m_monday_start = evtFrom;
        break;
      case 119505:
        m_tuesday_start = evtFrom;
        break;
      case 119506:
        m_wednesday_start = evtFrom;
        break;
      case 119507:
        m_thursday_start = evtFrom;
        break;
      case 119508:
        m_friday_start = evtFrom;
        break;
      case 119509:
        m_saturday_start = evtFrom;
        break;
      case 119510:
        m_sunday_start = evtFrom;
        break;
    }
  }

  public Date getStartDate(Uid weekday) {
    switch (Uid.intValue(weekday)) {
      case 112170:
        return m_publicHoliday_start;
      case 119504:
        return m_monday_start;
      case 119505:
        return m_tuesday_start;
      case 119506:
        return m_wednesday_start;
      case 119507:
        return m_thursday_start;
      case 119508:
        return m_friday_start;
      case 119509:
        return m_saturday_start;
      case 119510:
        return m_sunday_start;
    }
    return null;
  }

  /**
   * Works like setStartDate for end dates, also keeping the reference and ignoring unknown codes.
   */
  public void setEndDate(Uid weekday, Date evtTo) {
    switch (Uid.intValue(weekday)) {
      case 112170:
        m_publicHoliday_end = evtTo;
        break;
      case 119504:
        m_monday_end = evtTo;
        break;
      case 119505:
        m_tuesday_end = evtTo;
        break;
      case 119506:
        m_wednesday_end = evtTo;
        break;
      case 119507:
        m_thursday_end = evtTo;
        break;
      case 119508:
        m_friday_end = evtTo;
        break;
      case 119509:
        m_saturday_end = evtTo;
        break;
      case 119510:
        m_sunday_end = evtTo;
        break;
    }

  }

  public Date getEndDate(Uid weekday) {
    switch (Uid.intValue(weekday)) {
      case 112170:
        return m_publicHoliday_end;
      case 119504:
        return m_monday_end;
      case 119505:
        return m_tuesday_end;
      case 119506:
        return m_wednesday_end;
      case 119507:
        return m_thursday_end;
      case 119508:
        return m_friday_end;
      case 119509:
        return m_saturday_end;
      case 119510:
        return m_sunday_end;
    }
    return null;
  }

  /**
   * True only when all eight durations are 0; start and end dates are not consulted, and any
   * nonzero duration, even a negative one, counts as a service time.
   */
  public boolean hasNoServiceTimes() {
    return m_durationMonday == 0 &&
        m_durationTuesday == 0 &&
        m_durationWednesday == 0 &&
        m_durationThursday == 0 &&
        m_durationFriday == 0 &&
        m_durationSaturday == 0 &&
        m_durationSunday == 0 && m_durationPublicHoliday == 0;
  }
}
