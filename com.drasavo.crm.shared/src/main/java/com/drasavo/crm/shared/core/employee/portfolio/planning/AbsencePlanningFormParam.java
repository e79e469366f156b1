/*
 * Serializable input to the IAbsencePlanningProcessService loads: a date range, one employee, and
 * lists of employees and portfolios. The arrays and Dates are stored and returned by reference. If
 * a caller changes them after setting them, this parameter changes too.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import java.util.Date;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class AbsencePlanningFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey[] m_employeeKeyList;
  private Date m_startDate;
  private Date m_endDate;
  /**
   * A single employee kept beside the employee list; both may be set, and this class does not
   * relate the two.
   */
  private EmployeeKey m_employeeKey;
  private PortfolioKey[] m_portfolioKeyList;

  public EmployeeKey[] getEmployeeKeyList() {
    return m_employeeKeyList;
  }

  public void setEmployeeKeyList(EmployeeKey[] employeeKeyList) {
    m_employeeKeyList = employeeKeyList;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }

  public PortfolioKey[] getPortfolioKeyList() {
    return m_portfolioKeyList;
  }

  public void setPortfolioKeyList(PortfolioKey[] portfolioKeyList) {
    m_portfolioKeyList = portfolioKeyList;
  }

}
