package com.drasavo.crm.shared.core.employee.year;

import java.io.Serializable;

public class YearlyTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_year;

  public Object getYear() {
    return m_year;
  }
}
