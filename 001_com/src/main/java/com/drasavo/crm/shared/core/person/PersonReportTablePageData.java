package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonReportTableRowData addRow() {
    return (PersonReportTableRowData) super.addRow();
  }

  @Override
  public PersonReportTableRowData addRow(int rowState) {
    return (PersonReportTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonReportTableRowData createRow() {
    return new PersonReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonReportTableRowData.class;
  }

  @Override
  public PersonReportTableRowData[] getRows() {
    return (PersonReportTableRowData[]) super.getRows();
  }

  @Override
  public PersonReportTableRowData rowAt(int index) {
    return (PersonReportTableRowData) super.rowAt(index);
  }

  public static class PersonReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
