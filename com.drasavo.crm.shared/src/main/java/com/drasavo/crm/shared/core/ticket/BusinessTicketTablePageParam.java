/*
 * Parameter for the business-tickets page, holding one BusinessKey that is null until
 * setBusinessKey is called.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessKey;

public class BusinessTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
