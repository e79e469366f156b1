/*
 * Typed page data for the sales funnel pipeline. It builds on
 * AbstractBusinessPipelineTablePageData and narrows every row accessor to
 * SalesFunnelBusinessPipelineTableRowData, which adds no fields.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class SalesFunnelBusinessPipelineTablePageData extends AbstractBusinessPipelineTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SalesFunnelBusinessPipelineTableRowData addRow() {
    return (SalesFunnelBusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData addRow(int rowState) {
    return (SalesFunnelBusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData createRow() {
    // Rows are created here, while the array type comes from getRowType, so both must name the
    // same class for the cast in getRows to hold.
    return new SalesFunnelBusinessPipelineTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SalesFunnelBusinessPipelineTableRowData.class;
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData[] getRows() {
    return (SalesFunnelBusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData rowAt(int index) {
    return (SalesFunnelBusinessPipelineTableRowData) super.rowAt(index);
  }

  /**
   * Declares no columns of its own; all of them come from AbstractBusinessPipelineTableRowData.
   */
  public static class SalesFunnelBusinessPipelineTableRowData extends AbstractBusinessPipelineTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
