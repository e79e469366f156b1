/*
 * Abstract base of page data for ticket control report tables, where each row holds a status text
 * and twelve monthly Long values. It narrows addRow, getRows and rowAt to
 * AbstractTicketControlReportTableRowData by casting the superclass results, but leaves createRow
 * and getRowType to concrete subclasses. Those subclasses must produce rows of a subclass of that
 * row type, or the casts fail at run time.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTicketControlReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTicketControlReportTableRowData addRow() {
    // Throws ClassCastException if a subclass creates rows of any other type.
    return (AbstractTicketControlReportTableRowData) super.addRow();
  }

  @Override
  public AbstractTicketControlReportTableRowData addRow(int rowState) {
    return (AbstractTicketControlReportTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTicketControlReportTableRowData[] getRows() {
    // The array cast succeeds only if the superclass returns an array whose runtime component type
    // is a report row class, so the subclass's getRowType has to name one.
    return (AbstractTicketControlReportTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTicketControlReportTableRowData rowAt(int index) {
    return (AbstractTicketControlReportTableRowData) super.rowAt(index);
  }

  /**
   * Abstract row with one field per month, month01 to month12, rather than an array, so each month
   * maps to its own column property.
   */
  public abstract static class AbstractTicketControlReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Monthly values are Long objects, so a month left unset stays null, distinct from 0, and
     * unboxing it in a sum throws NullPointerException.
     */
    private Long m_month01;

    public Long getMonth01() {
      return m_month01;
    }

    public void setMonth01(Long month01) {
      m_month01 = month01;
    }

    private Long m_month02;

    public Long getMonth02() {
      return m_month02;
    }

    public void setMonth02(Long month02) {
      m_month02 = month02;
    }

    private Long m_month03;

    public Long getMonth03() {
      return m_month03;
    }

    public void setMonth03(Long month03) {
      m_month03 = month03;
    }

    private Long m_month04;

    public Long getMonth04() {
      return m_month04;
    }

    public void setMonth04(Long month04) {
      m_month04 = month04;
    }

    private Long m_month05;

    public Long getMonth05() {
      return m_month05;
    }

    public void setMonth05(Long month05) {
      m_month05 = month05;
    }

    private Long m_month06;

    public Long getMonth06() {
      return m_month06;
    }

    public void setMonth06(Long month06) {
      m_month06 = month06;
    }

    private Long m_month07;

    public Long getMonth07() {
      return m_month07;
    }

    public void setMonth07(Long month07) {
      m_month07 = month07;
    }

    private Long m_month08;

    public Long getMonth08() {
      return m_month08;
    }

    public void setMonth08(Long month08) {
      m_month08 = month08;
    }

    private Long m_month09;

    public Long getMonth09() {
      return m_month09;
    }

    public void setMonth09(Long month09) {
      m_month09 = month09;
    }

    private Long m_month10;

    public Long getMonth10() {
      return m_month10;
    }

    public void setMonth10(Long month10) {
      m_month10 = month10;
    }

    private Long m_month11;

    public Long getMonth11() {
      return m_month11;
    }

    public void setMonth11(Long month11) {
      m_month11 = month11;
    }

    private Long m_month12;

    public Long getMonth12() {
      return m_month12;
    }

    public void setMonth12(Long month12) {
      m_month12 = month12;
    }

    /**
     * Status is held as a String, not as a code.
     */
    private String m_status;

    public String getStatus() {
      return m_status;
    }

    public void setStatus(String status) {
      m_status = status;
    }
  }
}
