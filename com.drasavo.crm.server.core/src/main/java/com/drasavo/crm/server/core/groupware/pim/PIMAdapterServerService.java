/*
 * Converts recurrence rules in both directions between Scout's RecurrencePattern and the CRM
 * SeriesPattern, and looks up name and email details for persons. Times of day are stored in
 * SeriesPattern as milliseconds after midnight and rebuilt by adding them back to the pattern
 * dates. Month of year travels as a Uid offset by 119515. Both directions apply the same rule: a
 * pattern with no end date and no occurrence count gets 99 occurrences. The Priority annotation
 * sets this service's ranking among IPIMAdapterService implementations.
 */
package com.drasavo.crm.server.core.groupware.pim;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternInstanceCodeType;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.EmailBean;
import com.drasavo.crm.shared.core.pim.IPIMAdapterService;

import java.util.ArrayList;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.calendar.RecurrencePattern;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@Priority(10f)
public class PIMAdapterServerService extends AbstractService implements IPIMAdapterService {

  @Override
  public SeriesPattern readSeriesPattern(RecurrencePattern recurrencePattern) throws ProcessingException {
    SeriesPattern pattern = new SeriesPattern();

    if (recurrencePattern.getStartTimeAsDate() != null) {
      // Stores only the time of day, as milliseconds since the truncated start of that day. For
      // example, 09:30 becomes 34,200,000.
      pattern.setStartTime(recurrencePattern.getStartTimeAsDate().getTime() - DateUtility.truncDate(recurrencePattern.getStartTimeAsDate()).getTime());
    }
    if (recurrencePattern.getEndTimeAsDate() != null) {
      pattern.setEndTime(recurrencePattern.getEndTimeAsDate().getTime() - DateUtility.truncDate(recurrencePattern.getEndTimeAsDate()).getTime());
    }
    // The first date is stored here but overwritten by calculateNext below.
    pattern.setPatternStart(recurrencePattern.getFirstDate());
    pattern.setPatternEnd(recurrencePattern.getLastDate());
    pattern.setOccurrences((long) recurrencePattern.getOccurrences());
    pattern.setItemInterval(recurrencePattern.getInterval());

    pattern.setDayOfWeekBits(recurrencePattern.getDayOfWeek());
    pattern.setDayOfMonth(recurrencePattern.getDayOfMonth());
    // The month number is added to 119515 to form the code id, and 119515 also serves as the code
    // type id. Month 3 gives 119518. readRecurrencePattern subtracts the same base.
    pattern.setMonthOfYearUid(Uid.create(119515L + recurrencePattern.getMonthOfYear(), 119515L));
    // The type and instance ints are used directly as code ids within their code types.
    pattern.setRecurrenceTypeUid(Uid.create(recurrencePattern.getType(), SeriesPatternRecurrenceCodeType.class));
    pattern.setInstanceUid(Uid.create(recurrencePattern.getInstance(), SeriesPatternInstanceCodeType.class));

    pattern.setDuration((long) recurrencePattern.getDurationMinutes());

    // Runs after every other field is set, so the stored start becomes the date that calculateNext
    // derives from the fully filled pattern rather than the raw first date.
    pattern.setPatternStart(pattern.calculateNext());

    // With no end date and no count (null or 0), the series is capped at 99 occurrences so it
    // stays bounded.
    if (pattern.getPatternEnd() == null && (pattern.getOccurrences() == null || pattern.getOccurrences() == 0)) {
      pattern.setOccurrences(99L);
    }

    return pattern;
  }

  @Override
  public RecurrencePattern readRecurrencePattern(SeriesPattern pattern) throws ProcessingException {
    RecurrencePattern recurrencePattern = new RecurrencePattern();

    // A time is rebuilt only when both the offset and the date exist. A pattern start at midnight
    // plus 34,200,000 gives 09:30 on that day.
    if (pattern.getStartTime() != null && pattern.getPatternStart() != null) {
      long d = pattern.getPatternStart().getTime() + pattern.getStartTime();
      recurrencePattern.setStartTimeAsDate(new Date(d));
    }
    if (pattern.getEndTime() != null && pattern.getPatternEnd() != null) {
      long d = pattern.getPatternEnd().getTime() + pattern.getEndTime();
      recurrencePattern.setEndTimeAsDate(new Date(d));
    }

    // Carries the pattern start and end dates over as the first and last dates.
    recurrencePattern.setFirstDate(pattern.getPatternStart());
    recurrencePattern.setLastDate(pattern.getPatternEnd());
    // Only positive values are copied here and in the checks below. Zero, negative or null values
    // leave the RecurrencePattern defaults untouched.
    if (pattern.getOccurrences() != null && pattern.getOccurrences() > 0) {
      recurrencePattern.setOccurrences(pattern.getOccurrences().intValue());
    }
    if (pattern.getItemInterval() != null && pattern.getItemInterval() > 0) {
      recurrencePattern.setInterval(pattern.getItemInterval());
    }
    if (pattern.getDayOfWeekBits() != null && pattern.getDayOfWeekBits() > 0) {
      recurrencePattern.setDayOfWeek(pattern.getDayOfWeekBits());
    }
    if (pattern.getDayOfMonth() != null && pattern.getDayOfMonth() > 0) {
      recurrencePattern.setDayOfMonth(pattern.getDayOfMonth());
    }
    if (pattern.getMonthOfYearUid() != null) {
      // Reverses the offset used in readSeriesPattern: a Uid of 119518 gives month 3.
      recurrencePattern.setMonthOfYear(Uid.intValue(pattern.getMonthOfYearUid()) - 119515);
    }
    if (pattern.getRecurrenceTypeUid() != null) {
      recurrencePattern.setType(Uid.intValue(pattern.getRecurrenceTypeUid()));
    }
    if (pattern.getInstanceUid() != null) {
      recurrencePattern.setInstance(Uid.intValue(pattern.getInstanceUid()));
    }
    if (pattern.getDuration() != null && pattern.getDuration() > 0) {
      recurrencePattern.setDurationMinutes(pattern.getDuration().intValue());
    }

    // The same 99-occurrence cap as in readSeriesPattern, applied when no last date and no
    // positive count came across.
    if (recurrencePattern.getLastDate() == null && recurrencePattern.getOccurrences() == 0) {
      recurrencePattern.setOccurrences(99);
    }

    return recurrencePattern;
  }

  /**
   * Null or empty input gives an empty array. Persons for whom getEmailAddress returns null are
   * dropped, so the result can be shorter than the input.
   */
  public EmailBean[] getEmailAddresses(PersonKey... participants) throws ProcessingException {
    if (participants == null || participants.length == 0) {
      return new EmailBean[0];
    }
    ArrayList<EmailBean> list = new ArrayList<EmailBean>();
    for (PersonKey participant : participants) {
      EmailBean addr = getEmailAddress(participant);
      if (addr != null) {
        list.add(addr);
      }
    }
    return list.toArray(new EmailBean[list.size()]);
  }

  @Override
  public EmailBean getEmailAddress(PersonKey participant) throws ProcessingException {
    // Returns null when no person row exists for the key.
    BsiPerson person = JPA.get(BsiPerson.class, participant);
    if (person == null) {
      return null;
    }
    // The display name is last name then first name, joined by a space and lowercased.
    String personName = StringUtility.lowercase(StringUtility.join(" ", person.getLastName(), person.getFirstName()));
    String emailAddress = SERVICES.getService(IPersonProcessService.class).getEmail(participant);

    // Returns null only when both name and address are empty, so a returned bean may still lack
    // one of them.
    if (StringUtility.isNullOrEmpty(personName) && StringUtility.isNullOrEmpty(emailAddress)) {
      return null;
    }

    return new EmailBean(participant, emailAddress, personName);
  }
}
