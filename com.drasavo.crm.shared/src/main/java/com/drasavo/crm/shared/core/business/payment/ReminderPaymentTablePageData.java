/*
 * Typed table page data for reminder payment rows. The overrides only cast the inherited row
 * accessors to ReminderPaymentTableRowData, and createRow supplies that class. Each row adds six
 * nullable java.util.Date values to the shared payment fields: three reminder dates and three
 * occurrence dates.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public class ReminderPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReminderPaymentTableRowData addRow() {
    return (ReminderPaymentTableRowData) super.addRow();
  }

  @Override
  public ReminderPaymentTableRowData addRow(int rowState) {
    return (ReminderPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public ReminderPaymentTableRowData createRow() {
    return new ReminderPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReminderPaymentTableRowData.class;
  }

  @Override
  public ReminderPaymentTableRowData[] getRows() {
    return (ReminderPaymentTableRowData[]) super.getRows();
  }

  @Override
  public ReminderPaymentTableRowData rowAt(int index) {
    return (ReminderPaymentTableRowData) super.rowAt(index);
  }

  /**
   * Each date field is independent. No setter checks the order of the dates or any relation
   * between them, so any mix of nulls and values is accepted.
   */
  public static class ReminderPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;

    private Date m_firstReminderDate;

    public Date getFirstReminderDate() {
      return m_firstReminderDate;
    }

    /**
     * The setter stores the caller's Date object itself, and Date is mutable. Later changes made
     * by the caller to that object show through the getter.
     */
    public void setFirstReminderDate(Date firstReminderDate) {
      m_firstReminderDate = firstReminderDate;
    }
    private Date m_occursOn;

    public Date getOccursOn() {
      return m_occursOn;
    }

    public void setOccursOn(Date occursOn) {
      m_occursOn = occursOn;
    }
    /**
     * occursOn2 and occursOn3 have the same type and accessors as occursOn. Nothing here ties any
     * of the three to the reminder dates.
     */
    private Date m_occursOn2;

    public Date getOccursOn2() {
      return m_occursOn2;
    }

    public void setOccursOn2(Date occursOn2) {
      m_occursOn2 = occursOn2;
    }
    private Date m_occursOn3;

    public Date getOccursOn3() {
      return m_occursOn3;
    }

    public void setOccursOn3(Date occursOn3) {
      m_occursOn3 = occursOn3;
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
