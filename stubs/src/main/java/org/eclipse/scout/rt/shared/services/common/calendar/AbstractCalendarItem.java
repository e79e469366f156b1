/*
 * Stand-in helper of the framework's calendar items: id, subject, body and color shared by all items. Written from
 * the project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

public abstract class AbstractCalendarItem implements ICalendarItem {
  private static final long serialVersionUID = 1L;

  private Object m_itemId;
  private String m_subject;
  private String m_body;
  private String m_color;

  @Override
  public Object getItemId() {
    return m_itemId;
  }

  public void setItemId(Object itemId) {
    m_itemId = itemId;
  }

  @Override
  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  @Override
  public String getBody() {
    return m_body;
  }

  public void setBody(String body) {
    m_body = body;
  }

  @Override
  public String getColor() {
    return m_color;
  }

  public void setColor(String color) {
    m_color = color;
  }

  static Object cell(Object[] cells, int i) {
    return cells != null && i < cells.length ? cells[i] : null;
  }

  static String text(Object[] cells, int i) {
    Object v = cell(cells, i);
    return v == null ? null : v.toString();
  }
}
