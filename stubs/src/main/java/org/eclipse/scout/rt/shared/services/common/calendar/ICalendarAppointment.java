/*
 * Stand-in for the framework's calendar appointment contract, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.util.Date;

public interface ICalendarAppointment extends ICalendarItem {

  Object getPerson();

  Date getStart();

  Date getEnd();

  boolean isFullDay();
}
