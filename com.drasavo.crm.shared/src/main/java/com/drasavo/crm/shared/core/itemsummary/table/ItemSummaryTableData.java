package com.drasavo.crm.shared.core.itemsummary.table;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * The rows of an item summary table field; the values are custom column values of the rows.
 */
public class ItemSummaryTableData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  @Override
  public ItemSummaryTableRowData createRow() {
    return new ItemSummaryTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the class that createRow makes.
    return ItemSummaryTableRowData.class;
  }

  /**
   * Has no fixed properties; the values are held as custom column values of the row.
   */
  public static class ItemSummaryTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
