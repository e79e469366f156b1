/*
 * Serializable holder of a single mutable Date, sysdate, which stays null until setSysdate stores
 * the given reference.
 */
package com.drasavo.crm.shared.core.employee;

import java.util.Date;
import java.io.Serializable;

public class WorkloadTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Date m_sysdate;

  public Date getSysdate() {
    return m_sysdate;
  }

  public void setSysdate(Date sysdate) {
    m_sysdate = sysdate;
  }
}
