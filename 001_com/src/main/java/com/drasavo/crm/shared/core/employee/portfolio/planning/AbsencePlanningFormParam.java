package com.drasavo.crm.shared.core.employee.portfolio.planning;

import java.util.List;
import java.util.Date;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class AbsencePlanningFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private List<Object> m_employeeKeyList;
  private Date m_startDate;
  private Date m_endDate;
  private EmployeeKey m_employeeKey;
  private List<Object> m_portfolioKeyList;

  public List<Object> getEmployeeKeyList() {
    return m_employeeKeyList;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public List<Object> getPortfolioKeyList() {
    return m_portfolioKeyList;
  }
}
