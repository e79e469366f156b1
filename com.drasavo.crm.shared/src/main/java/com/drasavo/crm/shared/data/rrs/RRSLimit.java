/*
 * Holds one card limit as plain properties with no checks between them; for example validFrom may
 * lie after validTo. The temporary and historized flags are primitive booleans that default to
 * false. The amount and the dates are objects that stay null until set.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.Date;

/**
 * A card limit as the RRS check shows it.
 */
public class RRSLimit implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_limitType;
  /**
   * A Long, so an amount never set reads as null rather than 0, and unboxing it into a long throws
   * NullPointerException. It carries no currency; that is the separate currency field.
   */
  private Long m_amount;
  private String m_currency;
  private String m_cycle;
  private String m_reason;
  private boolean m_temporary;
  private boolean m_historized;
  private Date m_validFrom;
  private Date m_validTo;
  /**
   * Kept apart from validFrom and validTo, and nothing here keeps it in order with them.
   */
  private Date m_lastChangeDate;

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

  public String getCurrency() {
    return m_currency;
  }

  public void setCurrency(String currency) {
    m_currency = currency;
  }

  public String getCycle() {
    return m_cycle;
  }

  public void setCycle(String cycle) {
    m_cycle = cycle;
  }

  public String getReason() {
    return m_reason;
  }

  public void setReason(String reason) {
    m_reason = reason;
  }

  public boolean isTemporary() {
    return m_temporary;
  }

  public void setTemporary(boolean temporary) {
    m_temporary = temporary;
  }

  public boolean isHistorized() {
    return m_historized;
  }

  public void setHistorized(boolean historized) {
    m_historized = historized;
  }

  public Date getValidFrom() {
    return m_validFrom;
  }

  public void setValidFrom(Date validFrom) {
    m_validFrom = validFrom;
  }

  public Date getValidTo() {
    return m_validTo;
  }

  public void setValidTo(Date validTo) {
    m_validTo = validTo;
  }

  public Date getLastChangeDate() {
    return m_lastChangeDate;
  }

  public void setLastChangeDate(Date lastChangeDate) {
    m_lastChangeDate = lastChangeDate;
  }
}
