/*
 * Plain serializable value object for one limit: a type string, an amount, a temporary flag and a
 * from/to date range. Each getter and setter reads or writes its field directly.
 */
package com.drasavo.crm.shared.services.process;

import java.io.Serializable;
import java.util.Date;

public class LimitBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_limitType;
  private Long m_amount;
  /**
   * Primitive, so a new bean reads false until set; the other fields start as null.
   */
  private boolean m_temporary;
  /**
   * The Date objects are stored and returned as given, so changing one outside the bean changes
   * the bean's value too.
   */
  private Date m_from;
  private Date m_to;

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
