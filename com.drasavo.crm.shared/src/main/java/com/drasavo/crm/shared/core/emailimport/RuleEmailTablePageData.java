/*
 * Typed table page data for the rule email table. Each override narrows a base-class result to
 * RuleEmailTableRowData, while createRow and getRowType tell the base class which row type to
 * build.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class RuleEmailTablePageData extends AbstractEmailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RuleEmailTableRowData addRow() {
    // The cast relies on every row being a RuleEmailTableRowData, which createRow supplies.
    return (RuleEmailTableRowData) super.addRow();
  }

  @Override
  public RuleEmailTableRowData addRow(int rowState) {
    return (RuleEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public RuleEmailTableRowData createRow() {
    return new RuleEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RuleEmailTableRowData.class;
  }

  @Override
  public RuleEmailTableRowData[] getRows() {
    return (RuleEmailTableRowData[]) super.getRows();
  }

  @Override
  public RuleEmailTableRowData rowAt(int index) {
    return (RuleEmailTableRowData) super.rowAt(index);
  }

  public static class RuleEmailTableRowData extends AbstractEmailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
