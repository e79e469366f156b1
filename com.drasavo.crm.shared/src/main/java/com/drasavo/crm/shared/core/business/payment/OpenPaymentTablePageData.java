/*
 * Table page data for open payments. Each override narrows an inherited row method to
 * OpenPaymentTableRowData by casting what AbstractPaymentTablePageData returns, and createRow and
 * getRowType name that class. Rows add three reminder dates to the payment columns.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public class OpenPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OpenPaymentTableRowData addRow() {
    return (OpenPaymentTableRowData) super.addRow();
  }

  @Override
  public OpenPaymentTableRowData addRow(int rowState) {
    return (OpenPaymentTableRowData) super.addRow(rowState);
  }

  /**
   * Keep this class and the one getRowType names the same, because the casts in addRow, getRows
   * and rowAt expect each row to be an OpenPaymentTableRowData.
   */
  @Override
  public OpenPaymentTableRowData createRow() {
    return new OpenPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OpenPaymentTableRowData.class;
  }

  @Override
  public OpenPaymentTableRowData[] getRows() {
    return (OpenPaymentTableRowData[]) super.getRows();
  }

  @Override
  public OpenPaymentTableRowData rowAt(int index) {
    return (OpenPaymentTableRowData) super.rowAt(index);
  }

  public static class OpenPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Reminder dates start null. The setters keep the caller's own Date object, so later changes
     * to that object show in the row.
     */
    private Date m_firstReminderDate;

    public Date getFirstReminderDate() {
      return m_firstReminderDate;
    }

    public void setFirstReminderDate(Date firstReminderDate) {
      m_firstReminderDate = firstReminderDate;
    }
    private Date m_secondReminderDate;

    public Date getSecondReminderDate() {
      return m_secondReminderDate;
    }

    public void setSecondReminderDate(Date secondReminderDate) {
      m_secondReminderDate = secondReminderDate;
    }
    private Date m_thirdReminderDate;

    public Date getThirdReminderDate() {
      return m_thirdReminderDate;
    }

    public void setThirdReminderDate(Date thirdReminderDate) {
      m_thirdReminderDate = thirdReminderDate;
    }
  }
}
