/*
 * Typed table page data for person payment rows. The inherited row accessors are overridden only
 * to cast their results to PersonPaymentTableRowData, and createRow supplies that class. Each row
 * therefore carries the inherited payment fields plus one foreground string.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonPaymentTableRowData addRow() {
    return (PersonPaymentTableRowData) super.addRow();
  }

  @Override
  public PersonPaymentTableRowData addRow(int rowState) {
    return (PersonPaymentTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must name the same class. getRows casts the whole array, and that
   * cast only holds if the array's runtime type is this row class.
   */
  @Override
  public PersonPaymentTableRowData createRow() {
    return new PersonPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonPaymentTableRowData.class;
  }

  @Override
  public PersonPaymentTableRowData[] getRows() {
    return (PersonPaymentTableRowData[]) super.getRows();
  }

  @Override
  public PersonPaymentTableRowData rowAt(int index) {
    return (PersonPaymentTableRowData) super.rowAt(index);
  }

  public static class PersonPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_foreground;

    public String getForeground() {
      return m_foreground;
    }

    public void setForeground(String foreground) {
      m_foreground = foreground;
    }
  }
}
