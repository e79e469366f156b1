package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProcessVersionDefinitionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProcessVersionDefinitionTableRowData addRow() {
    return (ProcessVersionDefinitionTableRowData) super.addRow();
  }

  @Override
  public ProcessVersionDefinitionTableRowData addRow(int rowState) {
    return (ProcessVersionDefinitionTableRowData) super.addRow(rowState);
  }

  @Override
  public ProcessVersionDefinitionTableRowData createRow() {
    return new ProcessVersionDefinitionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProcessVersionDefinitionTableRowData.class;
  }

  @Override
  public ProcessVersionDefinitionTableRowData[] getRows() {
    return (ProcessVersionDefinitionTableRowData[]) super.getRows();
  }

  @Override
  public ProcessVersionDefinitionTableRowData rowAt(int index) {
    return (ProcessVersionDefinitionTableRowData) super.rowAt(index);
  }

  public static class ProcessVersionDefinitionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
