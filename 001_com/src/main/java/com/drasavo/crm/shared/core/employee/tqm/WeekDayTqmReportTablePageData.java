package com.drasavo.crm.shared.core.employee.tqm;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class WeekDayTqmReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public WeekDayTqmReportTableRowData addRow() {
    return (WeekDayTqmReportTableRowData) super.addRow();
  }

  @Override
  public WeekDayTqmReportTableRowData addRow(int rowState) {
    return (WeekDayTqmReportTableRowData) super.addRow(rowState);
  }

  @Override
  public WeekDayTqmReportTableRowData createRow() {
    return new WeekDayTqmReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return WeekDayTqmReportTableRowData.class;
  }

  @Override
  public WeekDayTqmReportTableRowData[] getRows() {
    return (WeekDayTqmReportTableRowData[]) super.getRows();
  }

  @Override
  public WeekDayTqmReportTableRowData rowAt(int index) {
    return (WeekDayTqmReportTableRowData) super.rowAt(index);
  }

  public static class WeekDayTqmReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private String m_weekDay;

    private Long m_sort;

    public Long getSort() {
      return m_sort;
    }

    public void setSort(Long sort) {
      m_sort = sort;
    }

    public void setWeekDay(String weekDay) {
      m_weekDay = weekDay;
    }
  }
}
