/*
 * Serializable bean for a distribution partner: its partner id and a delegation agreement flag,
 * both read and written directly.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

/**
 * A distribution partner (DIP) as the catalog web service delivers it.
 */
public class VisecaPartner implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_partnerID;
  /**
   * Primitive, so it is false from creation until set.
   */
  private boolean m_delegationAgr;

  public String getPartnerID() {
    return m_partnerID;
  }

  public void setPartnerID(String partnerID) {
    m_partnerID = partnerID;
  }

  public boolean isDelegationAgr() {
    return m_delegationAgr;
  }

  public void setDelegationAgr(boolean delegationAgr) {
    m_delegationAgr = delegationAgr;
  }
}
