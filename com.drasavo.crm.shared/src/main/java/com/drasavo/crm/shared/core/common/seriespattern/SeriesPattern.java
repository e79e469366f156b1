package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Series pattern.
 */
public class SeriesPattern implements Serializable {
  private static final long serialVersionUID = 1L;

  public SeriesPattern() {
  }

  public SeriesPattern(SeriesPatternKey seriesPatternKey) {
    m_seriesPatternKey = seriesPatternKey;
  }

  private SeriesPatternKey m_seriesPatternKey;
  private Date m_patternStart;
  private Date m_patternEnd;
  private Long m_occurrences;
  private Uid m_recurrenceTypeUid;
  private Long m_endTime;
  private Long m_startTime;
  private Integer m_itemInterval;
  private Long m_duration;
  private Integer m_dayOfWeekBits;
  private Integer m_dayOfMonth;
  private Uid m_instanceUid;
  private Uid m_monthOfYearUid;
  private boolean m_regenerate;

  public SeriesPatternKey getSeriesPatternKey() {
    return m_seriesPatternKey;
  }

  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
    m_seriesPatternKey = seriesPatternKey;
  }

  public Date getPatternStart() {
    return m_patternStart;
  }

  public void setPatternStart(Date patternStart) {
    m_patternStart = patternStart;
  }

  public Date getPatternEnd() {
    return m_patternEnd;
  }

  public void setPatternEnd(Date patternEnd) {
    m_patternEnd = patternEnd;
  }

  public Long getOccurrences() {
    return m_occurrences;
  }

  public void setOccurrences(Long occurrences) {
    m_occurrences = occurrences;
  }

  public Uid getRecurrenceTypeUid() {
    return m_recurrenceTypeUid;
  }

  public void setRecurrenceTypeUid(Uid recurrenceTypeUid) {
    m_recurrenceTypeUid = recurrenceTypeUid;
  }

  public Long getEndTime() {
    return m_endTime;
  }

  public void setEndTime(Long endTime) {
    m_endTime = endTime;
  }

  public Long getStartTime() {
    return m_startTime;
  }

  public void setStartTime(Long startTime) {
    m_startTime = startTime;
  }

  public Integer getItemInterval() {
    return m_itemInterval;
  }

  public void setItemInterval(Integer itemInterval) {
    m_itemInterval = itemInterval;
  }

  public Long getDuration() {
    return m_duration;
  }

  public void setDuration(Long duration) {
    m_duration = duration;
  }

  public Integer getDayOfWeekBits() {
    return m_dayOfWeekBits;
  }

  public void setDayOfWeekBits(Integer dayOfWeekBits) {
    m_dayOfWeekBits = dayOfWeekBits;
  }

  public Integer getDayOfMonth() {
    return m_dayOfMonth;
  }

  public void setDayOfMonth(Integer dayOfMonth) {
    m_dayOfMonth = dayOfMonth;
  }

  public Uid getInstanceUid() {
    return m_instanceUid;
  }

  public void setInstanceUid(Uid instanceUid) {
    m_instanceUid = instanceUid;
  }

  public Uid getMonthOfYearUid() {
    return m_monthOfYearUid;
  }

  public void setMonthOfYearUid(Uid monthOfYearUid) {
    m_monthOfYearUid = monthOfYearUid;
  }

  public boolean isRegenerate() {
    return m_regenerate;
  }

  public void setRegenerate(boolean regenerate) {
    m_regenerate = regenerate;
  }

  public boolean getRegenerate() {
    return m_regenerate;
  }

  /**
   * most occurrences a series is computed for
   */
  private static final int MAX_OCCURRENCES = 1000;

  /**
   * The occurrence number is worked out from the time passed since the first occurrence, so a pattern
   * whose start lies far in the past (e.g. a stored job pattern) still yields its next run; the number
   * of occurrences and the pattern end hold as in {@link #calculateSeries()}.
   *
   * @return the next occurrence after now, null if the series has ended
   */
  public Date calculateNext() {
    Date now = new Date();
    int field = getRecurrenceField();
    if (m_patternStart == null || field < 0) {
      return null;
    }
    int interval = getInterval();
    Calendar first = getFirstOccurrence();
    long step = field == Calendar.MINUTE ? interval * 60000L : interval * 86400000L;
    // one step short of now: a day is not always 24 hours (daylight saving time)
    long n = Math.max(0L, (now.getTime() - first.getTimeInMillis()) / step - 1);
    Date d = getOccurrence(first, field, interval, n);
    while (!d.after(now)) {
      n++;
      d = getOccurrence(first, field, interval, n);
    }
    if (m_occurrences != null && m_occurrences > 0 && n >= m_occurrences) {
      return null;
    }
    if (m_patternEnd != null && d.after(m_patternEnd)) {
      return null;
    }
    return d;
  }

  /**
   * Occurrences from the pattern start: daily patterns every item interval days at the start time (ms
   * after midnight), every-minute patterns every item interval minutes from the start time. The series
   * ends at the pattern end or after the given number of occurrences (at most 1000 are computed).
   *
   * @return the occurrences in ascending order
   */
  public List<Date> calculateSeries() {
    List<Date> list = new ArrayList<Date>();
    int field = getRecurrenceField();
    if (m_patternStart == null || field < 0) {
      return list;
    }
    int interval = getInterval();
    Calendar first = getFirstOccurrence();
    long max = m_occurrences != null && m_occurrences > 0 ? Math.min(m_occurrences, MAX_OCCURRENCES) : MAX_OCCURRENCES;
    while (list.size() < max) {
      Date d = getOccurrence(first, field, interval, list.size());
      if (m_patternEnd != null && d.after(m_patternEnd)) {
        break;
      }
      list.add(d);
    }
    return list;
  }

  /**
   * @return the calendar field a step of the recurrence type adds to, -1 if the type is not computed
   */
  private int getRecurrenceField() {
    if (SeriesPatternRecurrenceCodeType.EveryMinuteCode.UID.equals(m_recurrenceTypeUid)) {
      return Calendar.MINUTE;
    }
    if (SeriesPatternRecurrenceCodeType.DailyCode.UID.equals(m_recurrenceTypeUid)) {
      return Calendar.DAY_OF_MONTH;
    }
    return -1;
  }

  private int getInterval() {
    return m_itemInterval != null && m_itemInterval > 0 ? m_itemInterval : 1;
  }

  /**
   * @return the pattern start day at the start time
   */
  private Calendar getFirstOccurrence() {
    Calendar cal = Calendar.getInstance();
    cal.setTime(m_patternStart);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    cal.add(Calendar.MILLISECOND, (int) (m_startTime != null ? m_startTime.longValue() : 0L));
    return cal;
  }

  /**
   * @return occurrence n (0 is the first), added in one step so a daily series keeps its time of day
   */
  private static Date getOccurrence(Calendar first, int field, int interval, long n) {
    Calendar cal = (Calendar) first.clone();
    cal.add(field, (int) (n * interval));
    return cal.getTime();
  }
}
