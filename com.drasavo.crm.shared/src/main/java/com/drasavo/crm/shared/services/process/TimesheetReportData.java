/*
 * Holds the tables and variable sets of a timesheet report as six two-dimensional object arrays,
 * each with a getter and a setter. The work part has document variables, table rows and a totals
 * table, and the expense part has document variables and table rows; a set of weekend columns sits
 * beside them. Nothing here fills, reads or checks the arrays; they are only carried.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * This is a container for timesheet report data.
 * Add custom data for aditional reports here.
 *
 */
public class TimesheetReportData extends AbstractFormData {
private static IScoutLogger logger = ScoutLogManager.getLogger(TimesheetReportData.class);  
  
  private static final long serialVersionUID = 1L;
  private Object[][] m_weekendColumns;
  private Object[][] m_docVariablesWork;
  private Object[][] m_tableDataWork;
  private Object[][] m_tableDataWorkTotal;
  private Object[][] m_docVariablesExpense;
  private Object[][] m_tableDataExpense;

  /**
   * Every array starts empty rather than null, so a reader can iterate a result whose setter was
   * never called without a null check; passing null to a setter undoes that.
   */
  public TimesheetReportData() {
    super();

    m_weekendColumns = new Object[][] {};
    m_docVariablesWork = new Object[][] {};
    m_tableDataWork = new Object[][] {};
    m_tableDataWorkTotal = new Object[][] {};
    m_docVariablesExpense = new Object[][] {};
    m_tableDataExpense = new Object[][] {};
  }

  public Object[][] getDocVariablesExpense() {
    return m_docVariablesExpense;
  }

  /**
   * Stores the caller's array itself, not a copy, so later changes the caller makes to it show up
   * here; every setter in this class works the same way.
   */
  public void setDocVariablesExpense(Object[][] docVariablesExpense) {
    this.m_docVariablesExpense = docVariablesExpense;
  }

  public Object[][] getDocVariablesWork() {
    return m_docVariablesWork;
  }

  public void setDocVariablesWork(Object[][] docVariablesWork) {
    this.m_docVariablesWork = docVariablesWork;
  }

  public Object[][] getTableDataExpense() {
    return m_tableDataExpense;
  }

  public void setTableDataExpense(Object[][] tableDataExpense) {
    this.m_tableDataExpense = tableDataExpense;
  }

  public Object[][] getTableDataWork() {
    return m_tableDataWork;
  }

  public void setTableDataWork(Object[][] tableDataWork) {
    this.m_tableDataWork = tableDataWork;
  }

  public Object[][] getWeekendColumns() {
    return m_weekendColumns;
  }

  public void setWeekendColumns(Object[][] weekendColumns) {
    this.m_weekendColumns = weekendColumns;
  }

  public Object[][] getTableDataWorkTotal() {
    return m_tableDataWorkTotal;
  }

  public void setTableDataWorkTotal(Object[][] tableDataWorkTotal) {
    this.m_tableDataWorkTotal = tableDataWorkTotal;
  }

}
