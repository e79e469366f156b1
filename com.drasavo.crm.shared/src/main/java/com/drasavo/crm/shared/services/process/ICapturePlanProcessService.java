/*
 * Declares the calls behind a capture plan form. load fills the form data. Five table loaders each
 * take and return the same CapturePlanFormData. Three calendar getters return ICalendarItem arrays
 * for a date range.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;

import java.util.Date;

public interface ICapturePlanProcessService extends IService {

  CapturePlanFormData load(CapturePlanFormData formData) throws ProcessingException;

  /**
   * Each table loader returns form data, so the caller should keep the returned object rather than
   * assume its argument was filled in place.
   */
  CapturePlanFormData loadStrengthTable(CapturePlanFormData formData) throws ProcessingException;

  CapturePlanFormData loadWeaknessTable(CapturePlanFormData formData) throws ProcessingException;

  CapturePlanFormData loadOpportunitiesTable(CapturePlanFormData formData) throws ProcessingException;

  CapturePlanFormData loadThreatsTable(CapturePlanFormData formData) throws ProcessingException;

  CapturePlanFormData loadRedFlagsTable(CapturePlanFormData formData) throws ProcessingException;

  /**
   * These getters take CapturePlanFormData rather than calendar form data, so the plan form
   * supplies its own context to each range query.
   */
  ICalendarItem[] getCalendarTaskItems(CapturePlanFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getCalendarVisitItems(CapturePlanFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

  ICalendarItem[] getCalendarProjectItems(CapturePlanFormData formData, Date rangeFrom, Date rangeTo) throws ProcessingException;

}
