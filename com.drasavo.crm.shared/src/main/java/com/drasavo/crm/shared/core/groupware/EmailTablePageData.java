/*
 * Page data for an email table whose rows hold sender, recipients, subject, send date, unread
 * count and an untyped id. createRow and getRowType both name EmailTableRowData, which the
 * narrowing casts in addRow, getRows and rowAt depend on.
 */
package com.drasavo.crm.shared.core.groupware;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class EmailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmailTableRowData addRow() {
    return (EmailTableRowData) super.addRow();
  }

  @Override
  public EmailTableRowData addRow(int rowState) {
    return (EmailTableRowData) super.addRow(rowState);
  }

  @Override
  public EmailTableRowData createRow() {
    return new EmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmailTableRowData.class;
  }

  /**
   * The cast holds only if the returned array's runtime component type is EmailTableRowData or a
   * subtype.
   */
  @Override
  public EmailTableRowData[] getRows() {
    return (EmailTableRowData[]) super.getRows();
  }

  @Override
  public EmailTableRowData rowAt(int index) {
    return (EmailTableRowData) super.rowAt(index);
  }

  public static class EmailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_recipients;

    public String getRecipients() {
      return m_recipients;
    }

    public void setRecipients(String recipients) {
      m_recipients = recipients;
    }

    /**
     * Primitive int, so a row never set reads 0 rather than null, unlike the object-typed columns.
     */
    private int m_unreadEmailCount;

    public int getUnreadEmailCount() {
      return m_unreadEmailCount;
    }

    public void setUnreadEmailCount(int unreadEmailCount) {
      m_unreadEmailCount = unreadEmailCount;
    }

    /**
     * Mutable java.util.Date, stored and returned by reference.
     */
    private Date m_dateSent;

    public Date getDateSent() {
      return m_dateSent;
    }

    public void setDateSent(Date dateSent) {
      m_dateSent = dateSent;
    }

    /**
     * Typed as Object, so any identifier class fits; callers must cast it themselves.
     */
    private Object m_id;

    public Object getId() {
      return m_id;
    }

    public void setId(Object id) {
      m_id = id;
    }

    private String m_sender;

    public String getSender() {
      return m_sender;
    }

    public void setSender(String sender) {
      m_sender = sender;
    }

    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
  }
}
