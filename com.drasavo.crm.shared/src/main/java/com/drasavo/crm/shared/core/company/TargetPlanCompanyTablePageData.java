/*
 * Typed page data for a company table listed under a target plan. createRow and getRowType point
 * to the nested row class, and the remaining overrides cast the inherited results to it. Those
 * casts depend on the base class creating rows through createRow.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TargetPlanCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TargetPlanCompanyTableRowData addRow() {
    return (TargetPlanCompanyTableRowData) super.addRow();
  }

  @Override
  public TargetPlanCompanyTableRowData addRow(int rowState) {
    return (TargetPlanCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public TargetPlanCompanyTableRowData createRow() {
    return new TargetPlanCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TargetPlanCompanyTableRowData.class;
  }

  @Override
  public TargetPlanCompanyTableRowData[] getRows() {
    return (TargetPlanCompanyTableRowData[]) super.getRows();
  }

  @Override
  public TargetPlanCompanyTableRowData rowAt(int index) {
    return (TargetPlanCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns beyond those of the abstract company row.
   */
  public static class TargetPlanCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
