/*
 * Serializable parameter passed to prepareCreate of the customer timesheet service, carrying a
 * business key, a from and to date and a language Uid. All four start null and are stored as
 * given, and the two Date values are held by reference, so later changes to a passed Date show
 * through.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class MonthlyTimesheetForCustomersFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;
  private Date m_dateFrom;
  private Date m_dateTo;
  private Uid m_language;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public Date getDateFrom() {
    return m_dateFrom;
  }

  public void setDateFrom(Date dateFrom) {
    m_dateFrom = dateFrom;
  }

  public Date getDateTo() {
    return m_dateTo;
  }

  public void setDateTo(Date dateTo) {
    m_dateTo = dateTo;
  }

  public Uid getLanguage() {
    return m_language;
  }

  public void setLanguage(Uid language) {
    m_language = language;
  }
}
