/*
 * Stand-in for the framework's public holiday calendar item (one day), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.util.Date;

public class HolidayItem extends AbstractCalendarItem {
  private static final long serialVersionUID = 1L;

  private Date m_start;

  public HolidayItem(Object itemId, Date start, String subject, String body, String color) {
    setItemId(itemId);
    m_start = start;
    setSubject(subject);
    setBody(body);
    setColor(color);
  }

  public Date getStart() {
    return m_start;
  }
}
