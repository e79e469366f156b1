/*
 * Serializable parameter for the ticket management form. It carries a business key and a
 * load-active-and-inactive flag.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TicketManagementFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * A primitive, so a param whose flag was never set reads false.
   */
  private boolean m_loadActiveAndInactive;

  public boolean isLoadActiveAndInactive() {
    return m_loadActiveAndInactive;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public void setLoadActiveAndInactive(boolean loadActiveAndInactive) {
    m_loadActiveAndInactive = loadActiveAndInactive;
  }
}
