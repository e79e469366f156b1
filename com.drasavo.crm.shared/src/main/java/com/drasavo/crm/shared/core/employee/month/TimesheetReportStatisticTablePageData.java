/*
 * Carries the rows of a timesheet report statistic table from server to client. Each row holds a
 * month, hours, billable hours and a quota percent. The overrides narrow the base row methods to
 * the nested row type. Their casts hold because createRow builds and getRowType names that same
 * class.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;
import java.util.Date;

public class TimesheetReportStatisticTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TimesheetReportStatisticTableRowData addRow() {
    return (TimesheetReportStatisticTableRowData) super.addRow();
  }

  @Override
  public TimesheetReportStatisticTableRowData addRow(int rowState) {
    return (TimesheetReportStatisticTableRowData) super.addRow(rowState);
  }

  @Override
  public TimesheetReportStatisticTableRowData createRow() {
    return new TimesheetReportStatisticTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TimesheetReportStatisticTableRowData.class;
  }

  @Override
  public TimesheetReportStatisticTableRowData[] getRows() {
    return (TimesheetReportStatisticTableRowData[]) super.getRows();
  }

  @Override
  public TimesheetReportStatisticTableRowData rowAt(int index) {
    return (TimesheetReportStatisticTableRowData) super.rowAt(index);
  }

  /**
   * All four fields are object types that start as null. The decimal values are BigDecimal, which
   * keeps fractional hours and percentages exact.
   */
  public static class TimesheetReportStatisticTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private BigDecimal m_hours;

    public BigDecimal getHours() {
      return m_hours;
    }

    public void setHours(BigDecimal hours) {
      m_hours = hours;
    }
    private BigDecimal m_hoursBillable;

    public BigDecimal getHoursBillable() {
      return m_hoursBillable;
    }

    public void setHoursBillable(BigDecimal hoursBillable) {
      m_hoursBillable = hoursBillable;
    }
    private Date m_month;

    public Date getMonth() {
      return m_month;
    }

    public void setMonth(Date month) {
      m_month = month;
    }
    /**
     * The quota percent is stored as given; the row does not compute it from hours and billable
     * hours.
     */
    private BigDecimal m_quotaPercent;

    public BigDecimal getQuotaPercent() {
      return m_quotaPercent;
    }

    public void setQuotaPercent(BigDecimal quotaPercent) {
      m_quotaPercent = quotaPercent;
    }
  }
}
