/*
 * Stand-in for the framework's recurrence pattern of a series of appointments, written from the project's callers.
 * The first and last date are the days of the start and end time, unless they are set on their own.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class RecurrencePattern implements Serializable {
  private static final long serialVersionUID = 1L;

  private Date m_startTimeAsDate;
  private Date m_endTimeAsDate;
  private Date m_firstDate;
  private Date m_lastDate;
  private int m_occurrences;
  private int m_interval;
  private int m_dayOfWeek;
  private int m_dayOfMonth;
  private int m_monthOfYear;
  private int m_type;
  private int m_instance;
  private int m_durationMinutes;

  private static Date day(Date d) {
    if (d == null) {
      return null;
    }
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  public Date getFirstDate() {
    return m_firstDate != null ? m_firstDate : day(m_startTimeAsDate);
  }

  public void setFirstDate(Date firstDate) {
    m_firstDate = firstDate;
  }

  public Date getLastDate() {
    return m_lastDate != null ? m_lastDate : day(m_endTimeAsDate);
  }

  public void setLastDate(Date lastDate) {
    m_lastDate = lastDate;
  }

  public Date getStartTimeAsDate() {
    return m_startTimeAsDate;
  }

  public void setStartTimeAsDate(Date startTimeAsDate) {
    m_startTimeAsDate = startTimeAsDate;
  }

  public Date getEndTimeAsDate() {
    return m_endTimeAsDate;
  }

  public void setEndTimeAsDate(Date endTimeAsDate) {
    m_endTimeAsDate = endTimeAsDate;
  }

  public int getOccurrences() {
    return m_occurrences;
  }

  public void setOccurrences(int occurrences) {
    m_occurrences = occurrences;
  }

  public int getInterval() {
    return m_interval;
  }

  public void setInterval(int interval) {
    m_interval = interval;
  }

  public int getDayOfWeek() {
    return m_dayOfWeek;
  }

  public void setDayOfWeek(int dayOfWeek) {
    m_dayOfWeek = dayOfWeek;
  }

  public int getDayOfMonth() {
    return m_dayOfMonth;
  }

  public void setDayOfMonth(int dayOfMonth) {
    m_dayOfMonth = dayOfMonth;
  }

  public int getMonthOfYear() {
    return m_monthOfYear;
  }

  public void setMonthOfYear(int monthOfYear) {
    m_monthOfYear = monthOfYear;
  }

  public int getType() {
    return m_type;
  }

  public void setType(int type) {
    m_type = type;
  }

  public int getInstance() {
    return m_instance;
  }

  public void setInstance(int instance) {
    m_instance = instance;
  }

  public int getDurationMinutes() {
    return m_durationMinutes;
  }

  public void setDurationMinutes(int durationMinutes) {
    m_durationMinutes = durationMinutes;
  }
}
