package com.drasavo.crm.shared.core.employee.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RegistrationReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RegistrationReportTableRowData addRow() {
    return (RegistrationReportTableRowData) super.addRow();
  }

  @Override
  public RegistrationReportTableRowData addRow(int rowState) {
    return (RegistrationReportTableRowData) super.addRow(rowState);
  }

  @Override
  public RegistrationReportTableRowData createRow() {
    return new RegistrationReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RegistrationReportTableRowData.class;
  }

  @Override
  public RegistrationReportTableRowData[] getRows() {
    return (RegistrationReportTableRowData[]) super.getRows();
  }

  @Override
  public RegistrationReportTableRowData rowAt(int index) {
    return (RegistrationReportTableRowData) super.rowAt(index);
  }

  public static class RegistrationReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Object m_month;

    public Object getMonth() {
      return m_month;
    }

    public void setMonth(Object month) {
      m_month = month;
    }
  }
}
