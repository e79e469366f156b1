package com.drasavo.crm.shared.core.employee.tqm;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class MonthTqmReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MonthTqmReportTableRowData addRow() {
    return (MonthTqmReportTableRowData) super.addRow();
  }

  @Override
  public MonthTqmReportTableRowData addRow(int rowState) {
    return (MonthTqmReportTableRowData) super.addRow(rowState);
  }

  @Override
  public MonthTqmReportTableRowData createRow() {
    return new MonthTqmReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MonthTqmReportTableRowData.class;
  }

  @Override
  public MonthTqmReportTableRowData[] getRows() {
    return (MonthTqmReportTableRowData[]) super.getRows();
  }

  @Override
  public MonthTqmReportTableRowData rowAt(int index) {
    return (MonthTqmReportTableRowData) super.rowAt(index);
  }

  public static class MonthTqmReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private Date m_month;
    private Long m_sort;

    public Date getMonth() {
      return m_month;
    }

    public void setMonth(Date month) {
      m_month = month;
    }

    public Long getSort() {
      return m_sort;
    }

    public void setSort(Long sort) {
      m_sort = sort;
    }
  }
}
