/*
 * Loads, stores and deletes series patterns by copying field by field between the shared
 * SeriesPattern object and the BsiSeriesPattern entity, and offers static factories for common
 * daily and per-minute patterns. load and store both look the entity up by key through JPA.get;
 * store creates and persists a new entity when none exists and writes the generated key back into
 * the caller's object. remove builds one delete statement per key with CoreBinds and QL. The
 * factories only build a SeriesPattern, which is persisted once it is passed to store.
 */
package com.drasavo.crm.server.core.common.seriespattern;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;

import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

public class SeriesPatternBaseService extends AbstractService implements ISeriesPatternBaseService {

  /**
   * loads the seriesPattern object with the given seriesPatternKey into the
   * seriesPattern object.
   */
  @Override
  public void load(SeriesPattern seriesPattern) throws ProcessingException {
    // A null argument is ignored without error.
    if (seriesPattern == null) {
      return;
    }

    // If no entity has this key, the caller's object is left as it was, with no error.
    BsiSeriesPattern crmSeriesPattern = JPA.get(BsiSeriesPattern.class, seriesPattern.getSeriesPatternKey());
    if (crmSeriesPattern == null) {
      return;
    }

    fromEntityBeanToSeriesPattern(crmSeriesPattern, seriesPattern);
  }

  /**
   * stores the seriesPattern of the given seriesPattern to the seriesPattern with
   * the given SeriesPatternKey or a new seriesPattern, if no seriesPattern with
   * the SeriesPatternKey of seriesPattern exists.
   */
  @Override
  public void store(SeriesPattern seriesPattern) throws ProcessingException {
    if (seriesPattern == null) {
      return;
    }

    // The caller's key decides between updating an existing row and inserting a new one.
    BsiSeriesPattern crmSeriesPattern = JPA.get(BsiSeriesPattern.class, seriesPattern.getSeriesPatternKey());
    if (crmSeriesPattern == null) { // persist new entity
      // The entity is persisted before any field is set, so its generated key can be read and
      // handed back; after that the entity is managed and the values set below are saved with it
      // without another persist call.
      crmSeriesPattern = ServerDomainRegistry.newJPAEntity(BsiSeriesPattern.class);
      JPA.persist(crmSeriesPattern);

      // Writes the new key back into the caller's object so a later load or store reaches the same
      // row.
      seriesPattern.setSeriesPatternKey(crmSeriesPattern.getKey());
    }

    // Runs for both new and existing entities, so every mapped field is overwritten from the
    // caller's object.
    fromSeriesPatternToEntityBean(seriesPattern, crmSeriesPattern);
  }

  /**
   * deletes the seriesPatterns with the given seriesPatternKeys; force disables
   * the row level constraints.
   */
  @Override
  public void remove(boolean force, SeriesPatternKey... seriesPatternKeys) throws ProcessingException {
    // A null array is ignored; a null entry within it is skipped below.
    if (seriesPatternKeys == null) {
      return;
    }

    for (SeriesPatternKey seriesPatternKey : seriesPatternKeys) {
      if (seriesPatternKey == null) {
        continue;
      }
      // A fresh CoreBinds for each key keeps the bound key of one statement out of the next.
      CoreBinds binds = new CoreBinds();
      // Deletes the row whose key property equals the bound key; force true turns off row-level
      // constraints for this statement, force false keeps them on.
      binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
          QL.deleteFrom("BsiSeriesPattern")
              .where(QL.eq("key", binds.setSeriesPatternKey(seriesPatternKey))))).enableRowLevelConstraints(!force).executeUpdate();
    }
  }

  /**
   * Maps SeriesPattern to BsiSeriesPattern entity
   *
   * @throws ProcessingException
   */
  protected void fromSeriesPatternToEntityBean(SeriesPattern seriesPattern, BsiSeriesPattern crmSeriesPattern) throws ProcessingException {
    /*
     * Attributes
     */
    crmSeriesPattern.setStartTime(NumberUtility.nvl(seriesPattern.getStartTime(), 0L));
    // Apart from startTime above, which becomes 0 when null, and dayOfWeekBits below, values are
    // copied unchanged, nulls included. The entity key is never written here, so store keeps the
    // key it found or generated.
    crmSeriesPattern.setEndTime(seriesPattern.getEndTime());
    crmSeriesPattern.setDuration(seriesPattern.getDuration());
    crmSeriesPattern.setEvtPatternStart(seriesPattern.getPatternStart());
    crmSeriesPattern.setEvtPatternEnd(seriesPattern.getPatternEnd());
    crmSeriesPattern.setOccurrences(seriesPattern.getOccurrences());
    crmSeriesPattern.setRecurrenceUid(seriesPattern.getRecurrenceTypeUid());
    crmSeriesPattern.setItemInterval(seriesPattern.getItemInterval());
    crmSeriesPattern.setInstanceUid(seriesPattern.getInstanceUid());
    // A null weekday mask is stored as 0.
    crmSeriesPattern.setDayOfWeekBits(NumberUtility.nvl(seriesPattern.getDayOfWeekBits(), 0));
    crmSeriesPattern.setDayOfMonth(seriesPattern.getDayOfMonth());
    // monthOfYearUid on the shared object maps to monthUid on the entity, like patternStart to
    // evtPatternStart and recurrenceTypeUid to recurrenceUid above.
    crmSeriesPattern.setMonthUid(seriesPattern.getMonthOfYearUid());
  }

  /**
   * Maps BsiSeriesPattern entity to SeriesPattern
   *
   * @throws ProcessingException
   */
  protected void fromEntityBeanToSeriesPattern(BsiSeriesPattern crmSeriesPattern, SeriesPattern seriesPattern) throws ProcessingException {
    /*
     * Attributes
     */
    seriesPattern.setSeriesPatternKey(crmSeriesPattern.getKey());
    // The key was copied just above, so the loaded object ends up carrying the entity's key as
    // well as its values.
    seriesPattern.setStartTime(crmSeriesPattern.getStartTime());
    seriesPattern.setEndTime(crmSeriesPattern.getEndTime());
    seriesPattern.setDuration(crmSeriesPattern.getDuration());
    seriesPattern.setPatternStart(crmSeriesPattern.getEvtPatternStart());
    seriesPattern.setPatternEnd(crmSeriesPattern.getEvtPatternEnd());
    seriesPattern.setOccurrences(crmSeriesPattern.getOccurrences());
    seriesPattern.setRecurrenceTypeUid(crmSeriesPattern.getRecurrenceUid());
    seriesPattern.setItemInterval(crmSeriesPattern.getItemInterval());
    seriesPattern.setInstanceUid(crmSeriesPattern.getInstanceUid());
    // Never null here, because the entity getter turns a missing value into 0.
    seriesPattern.setDayOfWeekBits(crmSeriesPattern.getDayOfWeekBits());
    seriesPattern.setDayOfMonth(crmSeriesPattern.getDayOfMonth());
    seriesPattern.setMonthOfYearUid(crmSeriesPattern.getMonthUid());
  }

  /**
   * @return SeriesPattern for recurrence pattern: Every day at h o'clock
   */
  public static SeriesPattern createSeriesPatternEveryDayAtHour(long hour) {
    // Hour 7 gives a start time of 7 × 3,600,000 = 25,200,000 ms after midnight.
    return createSeriesPatternEveryDayAtHourMinute(hour, 0);
  }

  /**
   * @return SeriesPattern for recurrence pattern: Every day at [h:mm] o'clock
   */
  public static SeriesPattern createSeriesPatternEveryDayAtHourMinute(long hour, long minute) {
    SeriesPattern pattern = new SeriesPattern();
    // The base date comes from the server clock at call time, so a pattern built on another day
    // starts on that day.
    pattern.setPatternStart(DateUtility.truncDate(new Date()));     // basedate today, 0:00:00:00 .000
    pattern.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
    // For 14:45: 14 × 3,600,000 + 45 × 60,000 = 50,400,000 + 2,700,000 = 53,100,000. Hour and
    // minute are not range-checked, so hour 25 yields a time past one day.
    pattern.setStartTime((hour * 3600L * 1000L) + (minute * 60L * 1000L));
    pattern.setItemInterval(1);                                     // every 1 occurence
    return pattern;
  }

  /**
   * @return SeriesPattern for recurrence pattern: Every X minutes
   */
  public static SeriesPattern createSeriesPatternEveryXMinutes(int everXMinute) {
    SeriesPattern pattern = new SeriesPattern();
    pattern.setPatternStart(DateUtility.truncDate(new Date()));     // basedate today, 0:00:00:00 .000
    // Starting at 00:00 of today anchors the minute intervals to midnight; with everXMinute 15 the
    // interval value is 15.
    pattern.setStartTime(0L);                                       // start 0:00 AM
    pattern.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.EveryMinuteCode.UID);
    // The value is passed through unchecked, so zero or a negative number is stored as given.
    pattern.setItemInterval(everXMinute);                           // every X minutes
    return pattern;
  }
}
