/*
 * Serializable input to loadPerson and loadPortfolio of the needs service: the employee and
 * portfolio keys to load for, and a from and to date. Arrays and Dates are stored and returned by
 * reference, so a caller's later changes show through.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import java.util.Date;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class PortfolioNeedsFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey[] m_employeeKeys;
  private PortfolioKey[] m_portfolioKeys;
  private Date m_from;
  private Date m_to;

  public EmployeeKey[] getEmployeeKeys() {
    return m_employeeKeys;
  }

  public void setEmployeeKeys(EmployeeKey[] employeeKeys) {
    m_employeeKeys = employeeKeys;
  }

  public PortfolioKey[] getPortfolioKeys() {
    return m_portfolioKeys;
  }

  public void setPortfolioKeys(PortfolioKey[] portfolioKeys) {
    m_portfolioKeys = portfolioKeys;
  }

  public Date getFrom() {
    return m_from;
  }

  public void setFrom(Date from) {
    m_from = from;
  }

  public Date getTo() {
    return m_to;
  }

  public void setTo(Date to) {
    m_to = to;
  }
}
