package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AssignedPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AssignedPersonInterestTableRowData addRow() {
    return (AssignedPersonInterestTableRowData) super.addRow();
  }

  @Override
  public AssignedPersonInterestTableRowData addRow(int rowState) {
    return (AssignedPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public AssignedPersonInterestTableRowData createRow() {
    return new AssignedPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AssignedPersonInterestTableRowData.class;
  }

  @Override
  public AssignedPersonInterestTableRowData[] getRows() {
    return (AssignedPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public AssignedPersonInterestTableRowData rowAt(int index) {
    return (AssignedPersonInterestTableRowData) super.rowAt(index);
  }

  public static class AssignedPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
