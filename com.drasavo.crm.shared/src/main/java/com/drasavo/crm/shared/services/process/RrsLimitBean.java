/*
 * Holds one limit as a type, an amount, a temporary flag and a from/to date range. All state is
 * set through plain setters, with no validation or checks between fields.
 */
package com.drasavo.crm.shared.services.process;

import java.io.Serializable;
import java.util.Date;

public class RrsLimitBean implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_limitType;
  /**
   * Boxed, so null means no amount was set, while m_temporary is a primitive and reads false until
   * set. The dates are kept by reference, so changing a returned Date changes this bean.
   */
  private Long m_amount;
  private boolean m_temporary;
  private Date m_from;
  private Date m_to;

  public RrsLimitBean() {

  }

  public String getLimitType() {
    return m_limitType;
  }

  public void setLimitType(String limitType) {
    m_limitType = limitType;
  }

  public Long getAmount() {
    return m_amount;
  }

  public void setAmount(Long amount) {
    m_amount = amount;
  }

  public boolean isTemporary() {
    return m_temporary;
  }

  public void setTemporary(boolean temporary) {
    m_temporary = temporary;
  }

  public Date getFrom() {
    return m_from;
  }

  public void setFrom(Date from) {
    m_from = from;
  }

  public Date getTo() {
    return m_to;
  }

  public void setTo(Date to) {
    m_to = to;
  }

}
