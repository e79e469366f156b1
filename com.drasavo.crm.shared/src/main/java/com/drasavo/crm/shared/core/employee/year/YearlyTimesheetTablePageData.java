/*
 * Table page data for the yearly timesheet list, where each row holds a year and an employee
 * value. The overrides cast superclass results to YearlyTimesheetTableRowData, relying on
 * createRow and getRowType both naming that class.
 */
package com.drasavo.crm.shared.core.employee.year;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigInteger;

public class YearlyTimesheetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public YearlyTimesheetTableRowData addRow() {
    return (YearlyTimesheetTableRowData) super.addRow();
  }

  @Override
  public YearlyTimesheetTableRowData addRow(int rowState) {
    return (YearlyTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public YearlyTimesheetTableRowData createRow() {
    return new YearlyTimesheetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return YearlyTimesheetTableRowData.class;
  }

  /**
   * The array cast succeeds only if the runtime array is of this row class.
   */
  @Override
  public YearlyTimesheetTableRowData[] getRows() {
    return (YearlyTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public YearlyTimesheetTableRowData rowAt(int index) {
    return (YearlyTimesheetTableRowData) super.rowAt(index);
  }

  public static class YearlyTimesheetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Year as a boxed Long, null when not filled in.
     */
    private Long m_year;

    public Long getYear() {
      return m_year;
    }

    public void setYear(Long year) {
      m_year = year;
    }
    /**
     * The employee is a BigInteger here rather than an EmployeeKey as in the detail row, so any
     * conversion to a key happens outside this class.
     */
    private BigInteger m_employee;

    public BigInteger getEmployee() {
      return m_employee;
    }

    public void setEmployee(BigInteger employee) {
      m_employee = employee;
    }
  }
}
