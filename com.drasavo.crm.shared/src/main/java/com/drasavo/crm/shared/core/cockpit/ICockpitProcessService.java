/*
 * Service contract through which the cockpit loads its data: two groups as form data, the work and
 * reminder tables as AbstractReminderTableData, and seven calendar item lists, each for a date
 * window given by a minimum and a maximum date. Every method may throw ProcessingException.
 */
package com.drasavo.crm.shared.core.cockpit;

import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.service.IService;

/**
 * Service of the cockpit process (implemented by CockpitProcessService).
 */
public interface ICockpitProcessService extends IService {
  /**
   * Returned as plain AbstractFormData, so callers cast it to the form data they expect.
   */
  AbstractFormData loadCockpitPerformanceGroup() throws ProcessingException;

  AbstractFormData loadCockpitScoreGroup() throws ProcessingException;

  AbstractReminderTableData loadWorkTable() throws ProcessingException;

  /**
   * Takes a day, while loadWorkTable takes no argument.
   */
  AbstractReminderTableData loadReminderTable(Date day) throws ProcessingException;

  ICalendarItem[] getCalendarCommunicationItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarPaymentItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarBusinessItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarTaskItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarCaseItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarTicketItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarBirthdayItems(Date minDate, Date maxDate) throws ProcessingException;
}
