/*
 * Serializable bundle of payment, business, company and person keys plus a flag asking for a lock;
 * each getter returns what its setter stored, and any key may be null.
 */
package com.drasavo.crm.shared.core.business.payment;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class PaymentFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Primitive boolean, so it stays false until setAcquireLock(true) is called; read through
   * isAcquireLock.
   */
  private boolean m_acquireLock;

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
  private PaymentKey m_paymentKey;

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setPaymentKey(PaymentKey paymentKey) {
    m_paymentKey = paymentKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
