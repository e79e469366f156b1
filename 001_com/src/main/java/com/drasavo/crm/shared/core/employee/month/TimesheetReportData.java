package com.drasavo.crm.shared.core.employee.month;

import java.io.Serializable;

public class TimesheetReportData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Integer[] m_weekendDays;
  private Object[][] m_docVariablesWork;
  private Object[][] m_tableDataWork;
  private Object[][] m_tableDataWorkTotal;
  private Object[][] m_docVariablesExpense;
  private Object[][] m_tableDataExpense;

  public void setWeekendDays(Integer[] weekendDays) {
    m_weekendDays = weekendDays;
  }

  public void setDocVariablesWork(Object[][] docVariablesWork) {
    m_docVariablesWork = docVariablesWork;
  }

  public void setTableDataWork(Object[][] tableDataWork) {
    m_tableDataWork = tableDataWork;
  }

  public void setTableDataWorkTotal(Object[][] tableDataWorkTotal) {
    m_tableDataWorkTotal = tableDataWorkTotal;
  }

  public void setDocVariablesExpense(Object[][] docVariablesExpense) {
    m_docVariablesExpense = docVariablesExpense;
  }

  public void setTableDataExpense(Object[][] tableDataExpense) {
    m_tableDataExpense = tableDataExpense;
  }
}
