/*
 * Table page data for the list of all payments. Each override narrows an inherited row method to
 * AllPaymentTableRowData by casting what AbstractPaymentTablePageData returns. createRow and
 * getRowType tell the base which row class to build. Rows carry the inherited payment columns plus
 * three reminder dates.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public class AllPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllPaymentTableRowData addRow() {
    return (AllPaymentTableRowData) super.addRow();
  }

  @Override
  public AllPaymentTableRowData addRow(int rowState) {
    return (AllPaymentTableRowData) super.addRow(rowState);
  }

  /**
   * Keep this class and the one getRowType names the same, because the casts in addRow, getRows
   * and rowAt expect each stored row to be an AllPaymentTableRowData.
   */
  @Override
  public AllPaymentTableRowData createRow() {
    return new AllPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllPaymentTableRowData.class;
  }

  @Override
  public AllPaymentTableRowData[] getRows() {
    return (AllPaymentTableRowData[]) super.getRows();
  }

  @Override
  public AllPaymentTableRowData rowAt(int index) {
    return (AllPaymentTableRowData) super.rowAt(index);
  }

  public static class AllPaymentTableRowData extends AbstractPaymentTableRowData {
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
