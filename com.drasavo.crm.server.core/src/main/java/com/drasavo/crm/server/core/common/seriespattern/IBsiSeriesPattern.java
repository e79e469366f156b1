/*
 * Declares the persistent shape of a series pattern as an interface: the table, single-table
 * inheritance with integer discriminator DTYPE value 0, the generated key and every column with
 * its type. BsiSeriesPattern implements it and repeats the same table, column, type and generator
 * annotations, so the two mappings match one for one. @MetaJoins lists no many-to-one or
 * one-to-many relations, and @MetaEntity names JPA, CoreBinds and
 * AbstractPersistenceEntityWithSingleKey as its associated classes.
 */
package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_SERIES_PATTERN")
// Entity relations
@MetaJoins(
    manyToOne = {
    },
    oneToMany = {
    })
// Inheritance settings
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class,
    superClass = AbstractPersistenceEntityWithSingleKey.class
    )
public interface IBsiSeriesPattern extends IPersistenceEntity<SeriesPatternKey> {

  // The key comes from sequence BSI_SEQ, starting at 1000000000 with increment 1, through the
  // generator class named here; callers do not supply it on insert.
  @Id
  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  SeriesPatternKey getKey();

  void setKey(SeriesPatternKey key);

  void setVersionId(long versionId);

  // VERSION_ID is declared non-null, and the getter returns a primitive, so an unset value reads
  // as 0 in the implementing class.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Start, end and duration are Long, so each may be null; start and end count milliseconds since
  // 00:00 of the day.
  @Column(name = "START_TIME", precision = 19, scale = 0)
  Long getStartTime();

  void setStartTime(Long startTime);

  @Column(name = "END_TIME", precision = 19, scale = 0)
  Long getEndTime();

  void setEndTime(Long endTime);

  @Column(name = "DURATION", precision = 19, scale = 0)
  Long getDuration();

  void setDuration(Long duration);

  // TIMESTAMP keeps both date and time of day for the start and end of the pattern's range.
  @Column(name = "EVT_PATTERN_START")
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtPatternStart();

  void setEvtPatternStart(Date evtPatternStart);

  @Column(name = "EVT_PATTERN_END")
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtPatternEnd();

  void setEvtPatternEnd(Date evtPatternEnd);

  @Column(name = "OCCURRENCES", precision = 19, scale = 0)
  Long getOccurrences();

  void setOccurrences(Long occurrences);

  // RECURRENCE_UID, INSTANCE_UID and MONTH_UID are all declared non-null and each uses its own
  // custom type for conversion.
  @Type(type = "Uid_119529")
  @Column(name = "RECURRENCE_UID", nullable = false)
  Uid getRecurrenceUid();

  void setRecurrenceUid(Uid recurrenceUid);

  @Column(name = "ITEM_INTERVAL", precision = 19, scale = 0)
  Integer getItemInterval();

  void setItemInterval(Integer itemInterval);

  @Type(type = "Uid_119528")
  @Column(name = "INSTANCE_UID", nullable = false)
  Uid getInstanceUid();

  void setInstanceUid(Uid instanceUid);

  // A primitive int, so the implementing getter reports 0 instead of null when no bits were
  // stored.
  @Column(name = "DAY_OF_WEEK_BITS", precision = 19, scale = 0)
  int getDayOfWeekBits();

  void setDayOfWeekBits(int dayOfWeekBits);

  // Nullable Integer, unlike the weekday bits.
  @Column(name = "DAY_OF_MONTH", precision = 19, scale = 0)
  Integer getDayOfMonth();

  void setDayOfMonth(Integer dayOfMonth);

  @Type(type = "Uid_119515")
  @Column(name = "MONTH_UID", nullable = false)
  Uid getMonthUid();

  void setMonthUid(Uid monthUid);
}
