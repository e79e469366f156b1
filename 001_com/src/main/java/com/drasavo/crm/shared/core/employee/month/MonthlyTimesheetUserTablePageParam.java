package com.drasavo.crm.shared.core.employee.month;

import java.io.Serializable;

public class MonthlyTimesheetUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_month;

  public Object getMonth() {
    return m_month;
  }
}
