/*
 * Serializable parameter holding one current date, which is null until setCurrentDate is called.
 * The All and Billable analysis parameters extend it and add no fields of their own.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.io.Serializable;
import java.util.Date;

public class AbstractActivityAnalysisTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Date m_currentDate;

  public Date getCurrentDate() {
    return m_currentDate;
  }

  public void setCurrentDate(Date currentDate) {
    m_currentDate = currentDate;
  }
}
