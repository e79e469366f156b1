/*
 * Maps one row of table BSI_SERIES_PATTERN to a JPA entity that holds a recurrence pattern: times
 * of day, a date range, an occurrence count, an interval, weekday bits, a day of month and three
 * Uid codes. Each getter and setter keeps its value under a string property name through
 * getPropertyImpl and setPropertyImpl, inherited from AbstractPersistenceEntityWithSingleKey. The
 * mapping annotations sit on the getters. SeriesPatternBaseService copies these properties to and
 * from a SeriesPattern when it loads and stores.
 */
package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance puts every mapped subtype into this one table and tells them apart by
 * the integer DTYPE column; rows written through this class carry 0.
 */
@Table(name = "BSI_SERIES_PATTERN")
// Inheritance settings
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiSeriesPattern extends AbstractPersistenceEntityWithSingleKey<SeriesPatternKey> implements IBsiSeriesPattern {

  private static final long serialVersionUID = 1L;

  public BsiSeriesPattern() {
  }

  @Override
  @Id
  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public SeriesPatternKey getKey() {
    // The string "key" must stay equal to BsiSeriesPattern_.key and to the "key" used in the
    // delete query of SeriesPatternBaseService, or those lookups miss this property.
    return (SeriesPatternKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(SeriesPatternKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "DAY_OF_MONTH", precision = 19, scale = 0)
  public Integer getDayOfMonth() {
    // Unlike getDayOfWeekBits, this returns null when no value was set.
    return (Integer) getPropertyImpl("dayOfMonth");
  }

  @Override
  public void setDayOfMonth(Integer dayOfMonth) {
    setPropertyImpl("dayOfMonth", dayOfMonth);
  }

  /**
   * bit mask of the days of the week for a weekly-based pattern
   */
  @Override
  @Column(name = "DAY_OF_WEEK_BITS", precision = 19, scale = 0)
  public int getDayOfWeekBits() {
    // A missing value reads as 0, so the primitive return never fails on unboxing; a fresh entity
    // reports no weekday bits.
    Integer value = (Integer) getPropertyImpl("dayOfWeekBits");
    return (value != null ? (int) value : 0);
  }

  @Override
  public void setDayOfWeekBits(int dayOfWeekBits) {
    // The int is boxed to Integer, which is the type the getter casts back to.
    setPropertyImpl("dayOfWeekBits", dayOfWeekBits);
  }

  @Override
  @Column(name = "DURATION", precision = 19, scale = 0)
  public Long getDuration() {
    return (Long) getPropertyImpl("duration");
  }

  @Override
  public void setDuration(Long duration) {
    setPropertyImpl("duration", duration);
  }

  /**
   * End time (milliseconds of this day since 00:00:00)
   */
  @Override
  @Column(name = "END_TIME", precision = 19, scale = 0)
  public Long getEndTime() {
    // Uses the same unit as getStartTime, so 17:00 is 61,200,000.
    return (Long) getPropertyImpl("endTime");
  }

  @Override
  public void setEndTime(Long endTime) {
    setPropertyImpl("endTime", endTime);
  }

  @Override
  @Column(name = "EVT_PATTERN_END")
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtPatternEnd() {
    return (Date) getPropertyImpl("evtPatternEnd");
  }

  @Override
  public void setEvtPatternEnd(Date evtPatternEnd) {
    setPropertyImpl("evtPatternEnd", evtPatternEnd);
  }

  @Override
  @Column(name = "EVT_PATTERN_START")
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtPatternStart() {
    return (Date) getPropertyImpl("evtPatternStart");
  }

  @Override
  public void setEvtPatternStart(Date evtPatternStart) {
    setPropertyImpl("evtPatternStart", evtPatternStart);
  }

  @Override
  @Type(type = "Uid_119528")
  @Column(name = "INSTANCE_UID", nullable = false)
  public Uid getInstanceUid() {
    // Declared non-null in the column; the Uid is converted through the custom Hibernate type
    // named in @Type.
    return (Uid) getPropertyImpl("instanceUid");
  }

  @Override
  public void setInstanceUid(Uid instanceUid) {
    setPropertyImpl("instanceUid", instanceUid);
  }

  /**
   * every nth instance of the recurrence pattern e.g. 2 = every second period
   */
  @Override
  @Column(name = "ITEM_INTERVAL", precision = 19, scale = 0)
  public Integer getItemInterval() {
    // Null means no interval was set, since no default is applied here.
    return (Integer) getPropertyImpl("itemInterval");
  }

  @Override
  public void setItemInterval(Integer itemInterval) {
    setPropertyImpl("itemInterval", itemInterval);
  }

  @Override
  @Type(type = "Uid_119515")
  @Column(name = "MONTH_UID", nullable = false)
  public Uid getMonthUid() {
    return (Uid) getPropertyImpl("monthUid");
  }

  @Override
  public void setMonthUid(Uid monthUid) {
    setPropertyImpl("monthUid", monthUid);
  }

  @Override
  @Column(name = "OCCURRENCES", precision = 19, scale = 0)
  public Long getOccurrences() {
    return (Long) getPropertyImpl("occurrences");
  }

  @Override
  public void setOccurrences(Long occurrences) {
    setPropertyImpl("occurrences", occurrences);
  }

  @Override
  @Type(type = "Uid_119529")
  @Column(name = "RECURRENCE_UID", nullable = false)
  public Uid getRecurrenceUid() {
    return (Uid) getPropertyImpl("recurrenceUid");
  }

  @Override
  public void setRecurrenceUid(Uid recurrenceUid) {
    setPropertyImpl("recurrenceUid", recurrenceUid);
  }

  /**
   * start time (milliseconds of this day since 00:00:00)
   */
  @Override
  @Column(name = "START_TIME", precision = 19, scale = 0)
  public Long getStartTime() {
    // For 08:30 the value is 8 × 3,600,000 + 30 × 60,000 = 30,600,000.
    return (Long) getPropertyImpl("startTime");
  }

  @Override
  public void setStartTime(Long startTime) {
    setPropertyImpl("startTime", startTime);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing value reads as 0L, so the primitive return never fails on unboxing even though
    // VERSION_ID is declared non-null.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null ? (long) value : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
}
