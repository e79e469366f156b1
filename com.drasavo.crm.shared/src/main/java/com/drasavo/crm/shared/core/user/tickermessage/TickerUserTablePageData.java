package com.drasavo.crm.shared.core.user.tickermessage;

import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Carries the per-recipient rows of one ticker. Each row holds the recipient's user key and the
 * dates on which the message was read and confirmed. createRow builds TickerUserTableRowData and
 * getRowType names it, and the other overrides only cast the base class's results to it. Changing
 * the row class in one place but not the others makes those casts throw.
 */
public class TickerUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TickerUserTableRowData addRow() {
    return (TickerUserTableRowData) super.addRow();
  }

  @Override
  public TickerUserTableRowData addRow(int rowState) {
    return (TickerUserTableRowData) super.addRow(rowState);
  }

  @Override
  public TickerUserTableRowData createRow() {
    return new TickerUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TickerUserTableRowData.class;
  }

  /**
   * The array cast holds only while the base class creates its row array with the type from
   * getRowType.
   */
  @Override
  public TickerUserTableRowData[] getRows() {
    return (TickerUserTableRowData[]) super.getRows();
  }

  @Override
  public TickerUserTableRowData rowAt(int index) {
    return (TickerUserTableRowData) super.rowAt(index);
  }

  /**
   * Each recipient row keeps its user key and two dates, all null until set. Nothing here relates
   * the read date to the confirm date.
   */
  public static class TickerUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private UserKey m_recipient;

    public UserKey getRecipient() {
      return m_recipient;
    }

    public void setRecipient(UserKey recipient) {
      m_recipient = recipient;
    }

    private Date m_readOn;

    public Date getReadOn() {
      return m_readOn;
    }

    public void setReadOn(Date readOn) {
      m_readOn = readOn;
    }

    private Date m_confirmedOn;

    public Date getConfirmedOn() {
      return m_confirmedOn;
    }

    public void setConfirmedOn(Date confirmedOn) {
      m_confirmedOn = confirmedOn;
    }
  }
}
