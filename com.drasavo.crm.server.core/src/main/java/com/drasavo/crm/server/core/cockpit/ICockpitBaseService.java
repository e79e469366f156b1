/*
 * Declares the server-side data source behind the cockpit. It has loaders that either fill a given
 * form data in place or return reminder table data built with it, and seven date-range queries
 * that return calendar items for communications, payments, business, tasks, cases, tickets and
 * birthdays.
 */
package com.drasavo.crm.server.core.cockpit;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.cockpit.AbstractReminderTableData;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;

public interface ICockpitBaseService extends IServerService {
  AbstractReminderTableData loadWorkTable(AbstractFormData formData) throws ProcessingException;

  /**
   * The void loaders return nothing, so callers read their results from the form data they passed
   * in.
   */
  void loadBudgetTable(AbstractFormData formData) throws ProcessingException;

  void loadForecast(AbstractFormData formData) throws ProcessingException;

  void loadScoreTable(AbstractFormData formData) throws ProcessingException;

  void loadSalesFunnel(AbstractFormData formData) throws ProcessingException;

  /**
   * CockpitProcessService passes the single requested day as minDate.
   */
  AbstractReminderTableData loadReminderTable(Date minDate, AbstractFormData formData) throws ProcessingException;

  ICalendarItem[] getCalendarCommunicationItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarPaymentItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarBusinessItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarTaskItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarCaseItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarTicketItems(Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarBirthdayItems(Date minDate, Date maxDate) throws ProcessingException;
}
