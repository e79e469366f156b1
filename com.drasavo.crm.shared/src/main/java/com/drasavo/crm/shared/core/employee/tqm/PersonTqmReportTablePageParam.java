/*
 * Serializable parameter for the per-person report page, holding a single report date that is null
 * until setReportDate is called.
 */
package com.drasavo.crm.shared.core.employee.tqm;

import java.util.Date;
import java.io.Serializable;

public class PersonTqmReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Date m_reportDate;

  public Date getReportDate() {
    return m_reportDate;
  }

  public void setReportDate(Date reportDate) {
    m_reportDate = reportDate;
  }
}
