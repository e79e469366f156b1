/*
 * Carries the rows of a monthly timesheet table from server to client. Each row holds a month and
 * three counts: missing, submitted and total. The overrides narrow the base class's row methods to
 * the nested row type. The casts in addRow, getRows and rowAt hold because createRow and
 * getRowType both name that same type, so renaming or replacing the row class means changing all
 * of them together.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public class MonthlyTimesheetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MonthlyTimesheetTableRowData addRow() {
    return (MonthlyTimesheetTableRowData) super.addRow();
  }

  @Override
  public MonthlyTimesheetTableRowData addRow(int rowState) {
    return (MonthlyTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public MonthlyTimesheetTableRowData createRow() {
    return new MonthlyTimesheetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MonthlyTimesheetTableRowData.class;
  }

  @Override
  public MonthlyTimesheetTableRowData[] getRows() {
    return (MonthlyTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public MonthlyTimesheetTableRowData rowAt(int index) {
    return (MonthlyTimesheetTableRowData) super.rowAt(index);
  }

  /**
   * All four fields are wrapper types that start as null until a setter runs. No relation between
   * missing, submitted and total is computed or checked here.
   */
  public static class MonthlyTimesheetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Long m_missing;

    public Long getMissing() {
      return m_missing;
    }

    public void setMissing(Long missing) {
      m_missing = missing;
    }
    private Date m_month;

    public Date getMonth() {
      return m_month;
    }

    public void setMonth(Date month) {
      m_month = month;
    }
    private Long m_submitted;

    public Long getSubmitted() {
      return m_submitted;
    }

    public void setSubmitted(Long submitted) {
      m_submitted = submitted;
    }
    private Long m_total;

    public Long getTotal() {
      return m_total;
    }

    public void setTotal(Long total) {
      m_total = total;
    }
  }
}
