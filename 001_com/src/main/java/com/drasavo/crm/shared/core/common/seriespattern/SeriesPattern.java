package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Date;

/**
 * Series pattern.
 */
public class SeriesPattern implements Serializable {
  private static final long serialVersionUID = 1L;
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
}
