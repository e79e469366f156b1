/*
 * Service contract for the capture plan. load builds form data from a CapturePlanFormParam. Three
 * calendar queries take form data of the same AbstractFormData type together with a minimum and
 * maximum date. They return task, communication and business calendar items for that range.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.services.common.calendar.ICalendarItem;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.util.Date;
import org.eclipse.scout.service.IService;

public interface ICapturePlanProcessService extends IService {
  AbstractFormData load(CapturePlanFormParam formParam) throws ProcessingException;

  ICalendarItem[] getCalendarTaskItems(AbstractFormData formData, Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarCommunicationItems(AbstractFormData formData, Date minDate, Date maxDate) throws ProcessingException;

  ICalendarItem[] getCalendarBusinessItems(AbstractFormData formData, Date minDate, Date maxDate) throws ProcessingException;
}
