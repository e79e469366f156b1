/*
 * Table page data typed to TargetPlanTableRowData: each override narrows the base return type by a
 * cast, which holds only while createRow and getRowType both name that row class.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TargetPlanTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TargetPlanTableRowData addRow() {
    return (TargetPlanTableRowData) super.addRow();
  }

  @Override
  public TargetPlanTableRowData addRow(int rowState) {
    return (TargetPlanTableRowData) super.addRow(rowState);
  }

  @Override
  public TargetPlanTableRowData createRow() {
    return new TargetPlanTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TargetPlanTableRowData.class;
  }

  @Override
  public TargetPlanTableRowData[] getRows() {
    return (TargetPlanTableRowData[]) super.getRows();
  }

  @Override
  public TargetPlanTableRowData rowAt(int index) {
    return (TargetPlanTableRowData) super.rowAt(index);
  }

  /**
   * Static and declaring no columns, so a row carries nothing beyond what the base row data holds.
   */
  public static class TargetPlanTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
