package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AbstractInterfacesLogTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractInterfacesLogTableRowData addRow() {
    return (AbstractInterfacesLogTableRowData) super.addRow();
  }

  @Override
  public AbstractInterfacesLogTableRowData addRow(int rowState) {
    return (AbstractInterfacesLogTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractInterfacesLogTableRowData createRow() {
    return new AbstractInterfacesLogTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractInterfacesLogTableRowData.class;
  }

  @Override
  public AbstractInterfacesLogTableRowData[] getRows() {
    return (AbstractInterfacesLogTableRowData[]) super.getRows();
  }

  @Override
  public AbstractInterfacesLogTableRowData rowAt(int index) {
    return (AbstractInterfacesLogTableRowData) super.rowAt(index);
  }

  public static class AbstractInterfacesLogTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
