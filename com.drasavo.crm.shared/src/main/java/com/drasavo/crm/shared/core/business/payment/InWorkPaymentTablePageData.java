/*
 * Table page data for in-work payments. The overrides narrow the inherited row methods to
 * InWorkPaymentTableRowData by casting the base results, and createRow and getRowType name that
 * class for the base to build.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class InWorkPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InWorkPaymentTableRowData addRow() {
    return (InWorkPaymentTableRowData) super.addRow();
  }

  @Override
  public InWorkPaymentTableRowData addRow(int rowState) {
    return (InWorkPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public InWorkPaymentTableRowData createRow() {
    return new InWorkPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InWorkPaymentTableRowData.class;
  }

  @Override
  public InWorkPaymentTableRowData[] getRows() {
    return (InWorkPaymentTableRowData[]) super.getRows();
  }

  @Override
  public InWorkPaymentTableRowData rowAt(int index) {
    return (InWorkPaymentTableRowData) super.rowAt(index);
  }

  /**
   * No columns beyond AbstractPaymentTableRowData; the class exists so the casts above have a
   * concrete type.
   */
  public static class InWorkPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
