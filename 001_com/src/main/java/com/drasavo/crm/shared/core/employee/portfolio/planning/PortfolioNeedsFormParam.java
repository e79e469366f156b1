package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class PortfolioNeedsFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey[] m_employeeKeys;
  private PortfolioKey[] m_portfolioKeys;
  private Object m_from;
  private Object m_to;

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

  public Object getFrom() {
    return m_from;
  }

  public void setFrom(Object from) {
    m_from = from;
  }

  public Object getTo() {
    return m_to;
  }

  public void setTo(Object to) {
    m_to = to;
  }
}
