package com.drasavo.crm.shared.core.user.tickermessage;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Carries the rows of the ticker table from server to client. createRow builds TickerTableRowData
 * and getRowType names the same class. The addRow, getRows and rowAt overrides only cast what the
 * base class returns to that class. All of these must keep naming one row class, or the casts
 * throw ClassCastException.
 */
public class TickerTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TickerTableRowData addRow() {
    return (TickerTableRowData) super.addRow();
  }

  @Override
  public TickerTableRowData addRow(int rowState) {
    return (TickerTableRowData) super.addRow(rowState);
  }

  /**
   * The addRow overrides cast to TickerTableRowData, so the type built here has to match that
   * cast.
   */
  @Override
  public TickerTableRowData createRow() {
    return new TickerTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TickerTableRowData.class;
  }

  /**
   * The array cast succeeds only if the base class builds its array with the type from getRowType.
   * A plain Object[] would make this cast throw.
   */
  @Override
  public TickerTableRowData[] getRows() {
    return (TickerTableRowData[]) super.getRows();
  }

  @Override
  public TickerTableRowData rowAt(int index) {
    return (TickerTableRowData) super.rowAt(index);
  }

  /**
   * Plain row holder whose fields are each set separately and left null when not set. Nothing ties
   * one column to another.
   */
  public static class TickerTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private TickerKey m_id;

    public TickerKey getId() {
      return m_id;
    }

    public void setId(TickerKey id) {
      m_id = id;
    }

    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }

    private String m_message;

    public String getMessage() {
      return m_message;
    }

    public void setMessage(String message) {
      m_message = message;
    }

    private UserKey m_sender;

    public UserKey getSender() {
      return m_sender;
    }

    public void setSender(UserKey sender) {
      m_sender = sender;
    }

    private Date m_validUntil;

    public Date getValidUntil() {
      return m_validUntil;
    }

    public void setValidUntil(Date validUntil) {
      m_validUntil = validUntil;
    }

    /**
     * A Boolean object, so a row that never got a value reads as null rather than false.
     */
    private Boolean m_mustConfirm;

    public Boolean getMustConfirm() {
      return m_mustConfirm;
    }

    public void setMustConfirm(Boolean mustConfirm) {
      m_mustConfirm = mustConfirm;
    }

    /**
     * Active and state are untyped Object values, so nothing here checks or converts what the
     * server puts into these columns.
     */
    private Object m_active;

    public Object getActive() {
      return m_active;
    }

    public void setActive(Object active) {
      m_active = active;
    }

    private Object m_state;

    public Object getState() {
      return m_state;
    }

    public void setState(Object state) {
      m_state = state;
    }
  }
}
