package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TemplateMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TemplateMigrationTableRowData addRow() {
    return (TemplateMigrationTableRowData) super.addRow();
  }

  @Override
  public TemplateMigrationTableRowData addRow(int rowState) {
    return (TemplateMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public TemplateMigrationTableRowData createRow() {
    return new TemplateMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TemplateMigrationTableRowData.class;
  }

  @Override
  public TemplateMigrationTableRowData[] getRows() {
    return (TemplateMigrationTableRowData[]) super.getRows();
  }

  @Override
  public TemplateMigrationTableRowData rowAt(int index) {
    return (TemplateMigrationTableRowData) super.rowAt(index);
  }

  public static class TemplateMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
