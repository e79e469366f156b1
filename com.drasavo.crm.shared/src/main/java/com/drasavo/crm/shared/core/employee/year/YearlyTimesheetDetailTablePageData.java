/*
 * Table page data for the yearly timesheet detail page; each row records an employee key plus two
 * decimal amounts, expenses paid and course cash used. The overriding accessors cast superclass
 * results to the nested row class, which holds because createRow and getRowType both return that
 * class.
 */
package com.drasavo.crm.shared.core.employee.year;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class YearlyTimesheetDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public YearlyTimesheetDetailTableRowData addRow() {
    return (YearlyTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public YearlyTimesheetDetailTableRowData addRow(int rowState) {
    return (YearlyTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public YearlyTimesheetDetailTableRowData createRow() {
    return new YearlyTimesheetDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return YearlyTimesheetDetailTableRowData.class;
  }

  /**
   * The array cast needs the superclass array to be built from getRowType, so keep that method and
   * createRow in step.
   */
  @Override
  public YearlyTimesheetDetailTableRowData[] getRows() {
    return (YearlyTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public YearlyTimesheetDetailTableRowData rowAt(int index) {
    return (YearlyTimesheetDetailTableRowData) super.rowAt(index);
  }

  public static class YearlyTimesheetDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Both amounts are boxed BigDecimal values and stay null, not zero, until set, so callers that
     * add them up must handle null.
     */
    private BigDecimal m_expensesPaid;
    private BigDecimal m_courseCashUsed;
    /**
     * Employee the row belongs to, held as a typed key rather than a raw number.
     */
    private EmployeeKey m_employeeKey;

    public EmployeeKey getEmployeeKey() {
      return m_employeeKey;
    }

    public void setEmployeeKey(EmployeeKey employeeKey) {
      m_employeeKey = employeeKey;
    }

    public BigDecimal getCourseCashUsed() {
      return m_courseCashUsed;
    }

    public void setCourseCashUsed(BigDecimal courseCashUsed) {
      m_courseCashUsed = courseCashUsed;
    }

    public BigDecimal getExpensesPaid() {
      return m_expensesPaid;
    }

    public void setExpensesPaid(BigDecimal expensesPaid) {
      m_expensesPaid = expensesPaid;
    }
  }
}
