/*
 * Declares the calendar data service. Seven item getters, one per category, each take
 * CalendarFormData and a date range and return ICalendarItem arrays. load and loadCalendarTable
 * take the form data and return it, following Scout's pass-in, get-back round trip.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;

import java.util.Date;

public interface ICalendarProcessService extends IService {

  /**
   * All seven getters share this parameter list and declare ProcessingException, so a caller
   * merging several categories must handle a failure from any one call.
   */
  ICalendarItem[] getAppointmentItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getWorkItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getCourseItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getTaskItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getProjectItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getBirthdayItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getPaymentItems(CalendarFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  CalendarFormData loadCalendarTable(CalendarFormData formData) throws ProcessingException;

  CalendarFormData load(CalendarFormData formData) throws ProcessingException;
}
