/*
 * Delivery table page data whose row methods are narrowed to DeliveryTableRowData by casting the
 * base class results. createRow and getRowType supply the concrete class.
 */
package com.drasavo.crm.shared.core.business.delivery;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DeliveryTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DeliveryTableRowData addRow() {
    return (DeliveryTableRowData) super.addRow();
  }

  @Override
  public DeliveryTableRowData addRow(int rowState) {
    return (DeliveryTableRowData) super.addRow(rowState);
  }

  @Override
  public DeliveryTableRowData createRow() {
    return new DeliveryTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DeliveryTableRowData.class;
  }

  @Override
  public DeliveryTableRowData[] getRows() {
    return (DeliveryTableRowData[]) super.getRows();
  }

  @Override
  public DeliveryTableRowData rowAt(int index) {
    return (DeliveryTableRowData) super.rowAt(index);
  }

  /**
   * Declares no properties, so a row has only what AbstractTableRowData provides.
   */
  public static class DeliveryTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
