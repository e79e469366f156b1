/*
 * Stand-in for the framework's calendar appointment, written from the project's callers.
 * Row layout: itemId, person, start, end, fullDay (Boolean, else ignored), subject, body, color.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.util.Date;

public class CalendarAppointment extends AbstractCalendarItem implements ICalendarAppointment {
  private static final long serialVersionUID = 1L;

  private Object m_person;
  private Date m_start;
  private Date m_end;
  private boolean m_fullDay;

  public CalendarAppointment() {
  }

  public CalendarAppointment(Object itemId, Object person, Date start, Date end, boolean fullDay, String subject, String body, String color) {
    setItemId(itemId);
    m_person = person;
    m_start = start;
    m_end = end;
    m_fullDay = fullDay;
    setSubject(subject);
    setBody(body);
    setColor(color);
  }

  public CalendarAppointment(Object[] row) {
    this(cell(row, 0), cell(row, 1), (Date) cell(row, 2), (Date) cell(row, 3), Boolean.TRUE.equals(cell(row, 4)), text(row, 5), text(row, 6), text(row, 7));
  }

  @Override
  public Object getPerson() {
    return m_person;
  }

  public void setPerson(Object person) {
    m_person = person;
  }

  @Override
  public Date getStart() {
    return m_start;
  }

  public void setStart(Date start) {
    m_start = start;
  }

  @Override
  public Date getEnd() {
    return m_end;
  }

  public void setEnd(Date end) {
    m_end = end;
  }

  @Override
  public boolean isFullDay() {
    return m_fullDay;
  }

  public void setFullDay(boolean fullDay) {
    m_fullDay = fullDay;
  }
}
