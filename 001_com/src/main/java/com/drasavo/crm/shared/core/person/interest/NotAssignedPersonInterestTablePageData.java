package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class NotAssignedPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NotAssignedPersonInterestTableRowData addRow() {
    return (NotAssignedPersonInterestTableRowData) super.addRow();
  }

  @Override
  public NotAssignedPersonInterestTableRowData addRow(int rowState) {
    return (NotAssignedPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public NotAssignedPersonInterestTableRowData createRow() {
    return new NotAssignedPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotAssignedPersonInterestTableRowData.class;
  }

  @Override
  public NotAssignedPersonInterestTableRowData[] getRows() {
    return (NotAssignedPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public NotAssignedPersonInterestTableRowData rowAt(int index) {
    return (NotAssignedPersonInterestTableRowData) super.rowAt(index);
  }

  public static class NotAssignedPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
