/*
 * Carries the prepared contents of a timesheet report. It holds the weekend days, and for the work
 * part and the expense part it holds document variables and table data as two-dimensional Object
 * arrays. Work totals sit in a separate table. Setters store the given arrays themselves and
 * getters return them without copying, so a caller that changes an array after setting it changes
 * what the report data holds.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TimesheetReportData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Integer[] m_weekendDays;
  private Object[][] m_docVariablesWork;
  private Object[][] m_tableDataWork;
  /**
   * Totals of the work table are kept in their own array, apart from the work rows.
   */
  private Object[][] m_tableDataWorkTotal;
  private Object[][] m_docVariablesExpense;
  private Object[][] m_tableDataExpense;

  public void setWeekendDays(Integer[] weekendDays) {
    m_weekendDays = weekendDays;
  }

  public Integer[] getWeekendDays() {
    return m_weekendDays;
  }

  public void setDocVariablesWork(Object[][] docVariablesWork) {
    m_docVariablesWork = docVariablesWork;
  }

  public Object[][] getDocVariablesWork() {
    return m_docVariablesWork;
  }

  public void setTableDataWork(Object[][] tableDataWork) {
    m_tableDataWork = tableDataWork;
  }

  public Object[][] getTableDataWork() {
    return m_tableDataWork;
  }

  public void setTableDataWorkTotal(Object[][] tableDataWorkTotal) {
    m_tableDataWorkTotal = tableDataWorkTotal;
  }

  public Object[][] getTableDataWorkTotal() {
    return m_tableDataWorkTotal;
  }

  public void setDocVariablesExpense(Object[][] docVariablesExpense) {
    m_docVariablesExpense = docVariablesExpense;
  }

  public Object[][] getDocVariablesExpense() {
    return m_docVariablesExpense;
  }

  public void setTableDataExpense(Object[][] tableDataExpense) {
    m_tableDataExpense = tableDataExpense;
  }

  public Object[][] getTableDataExpense() {
    return m_tableDataExpense;
  }

}
