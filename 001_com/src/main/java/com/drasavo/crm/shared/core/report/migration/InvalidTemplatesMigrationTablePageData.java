package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class InvalidTemplatesMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InvalidTemplatesMigrationTableRowData addRow() {
    return (InvalidTemplatesMigrationTableRowData) super.addRow();
  }

  @Override
  public InvalidTemplatesMigrationTableRowData addRow(int rowState) {
    return (InvalidTemplatesMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public InvalidTemplatesMigrationTableRowData createRow() {
    return new InvalidTemplatesMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InvalidTemplatesMigrationTableRowData.class;
  }

  @Override
  public InvalidTemplatesMigrationTableRowData[] getRows() {
    return (InvalidTemplatesMigrationTableRowData[]) super.getRows();
  }

  @Override
  public InvalidTemplatesMigrationTableRowData rowAt(int index) {
    return (InvalidTemplatesMigrationTableRowData) super.rowAt(index);
  }

  public static class InvalidTemplatesMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
