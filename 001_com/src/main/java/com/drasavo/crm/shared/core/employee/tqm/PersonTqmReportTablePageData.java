package com.drasavo.crm.shared.core.employee.tqm;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonTqmReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonTqmReportTableRowData addRow() {
    return (PersonTqmReportTableRowData) super.addRow();
  }

  @Override
  public PersonTqmReportTableRowData addRow(int rowState) {
    return (PersonTqmReportTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonTqmReportTableRowData createRow() {
    return new PersonTqmReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonTqmReportTableRowData.class;
  }

  @Override
  public PersonTqmReportTableRowData[] getRows() {
    return (PersonTqmReportTableRowData[]) super.getRows();
  }

  @Override
  public PersonTqmReportTableRowData rowAt(int index) {
    return (PersonTqmReportTableRowData) super.rowAt(index);
  }

  public static class PersonTqmReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
