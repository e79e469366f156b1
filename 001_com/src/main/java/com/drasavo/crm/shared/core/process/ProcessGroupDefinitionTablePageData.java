package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProcessGroupDefinitionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProcessGroupDefinitionTableRowData addRow() {
    return (ProcessGroupDefinitionTableRowData) super.addRow();
  }

  @Override
  public ProcessGroupDefinitionTableRowData addRow(int rowState) {
    return (ProcessGroupDefinitionTableRowData) super.addRow(rowState);
  }

  @Override
  public ProcessGroupDefinitionTableRowData createRow() {
    return new ProcessGroupDefinitionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProcessGroupDefinitionTableRowData.class;
  }

  @Override
  public ProcessGroupDefinitionTableRowData[] getRows() {
    return (ProcessGroupDefinitionTableRowData[]) super.getRows();
  }

  @Override
  public ProcessGroupDefinitionTableRowData rowAt(int index) {
    return (ProcessGroupDefinitionTableRowData) super.rowAt(index);
  }

  public static class ProcessGroupDefinitionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
