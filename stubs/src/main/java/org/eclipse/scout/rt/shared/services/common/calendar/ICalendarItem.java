/*
 * Stand-in for the framework's calendar item (appointment, task, holiday), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.io.Serializable;

public interface ICalendarItem extends Serializable {

  Object getItemId();

  String getSubject();

  String getBody();

  String getColor();
}
