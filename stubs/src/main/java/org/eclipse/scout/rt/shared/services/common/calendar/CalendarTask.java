/*
 * Stand-in for the framework's calendar task, written from the project's callers.
 * Row layout: itemId, responsible, start, due, complete, subject, body, color.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.util.Date;

public class CalendarTask extends AbstractCalendarItem {
  private static final long serialVersionUID = 1L;

  private Object m_responsible;
  private Date m_start;
  private Date m_due;
  private Date m_complete;

  public CalendarTask() {
  }

  public CalendarTask(Object[] row) {
    setItemId(cell(row, 0));
    m_responsible = cell(row, 1);
    m_start = (Date) cell(row, 2);
    m_due = (Date) cell(row, 3);
    m_complete = (Date) cell(row, 4);
    setSubject(text(row, 5));
    setBody(text(row, 6));
    setColor(text(row, 7));
  }

  public Object getResponsible() {
    return m_responsible;
  }

  public void setResponsible(Object responsible) {
    m_responsible = responsible;
  }

  public Date getStart() {
    return m_start;
  }

  public void setStart(Date start) {
    m_start = start;
  }

  public Date getDue() {
    return m_due;
  }

  public void setDue(Date due) {
    m_due = due;
  }

  public Date getComplete() {
    return m_complete;
  }

  public void setComplete(Date complete) {
    m_complete = complete;
  }
}
