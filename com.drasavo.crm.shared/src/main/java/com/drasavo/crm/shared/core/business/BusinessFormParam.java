/*
 * Serializable holder for the values used to open or save a business. It carries the business key
 * and its main business, type, status, currency, partition, customer, sales manager, follow-up
 * date and two flags. It stores only what the setters receive and returns it through the getters,
 * with no checks and no derived values.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class BusinessFormParam implements Serializable {
  /**
   * A fixed serialVersionUID means Java serialization uses this value instead of computing one
   * from the class's current fields.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The business this parameter set refers to, kept separate from m_mainBusinessKey below.
   */
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
  private Uid m_businessTypeUid;

  public Uid getBusinessTypeUid() {
    return m_businessTypeUid;
  }

  public void setBusinessTypeUid(Uid businessTypeUid) {
    m_businessTypeUid = businessTypeUid;
  }
  private Uid m_statusUid;

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }
  private Date m_followUpDate;

  public Date getFollowUpDate() {
    return m_followUpDate;
  }

  public void setFollowUpDate(Date followUpDate) {
    m_followUpDate = followUpDate;
  }
  private UserKey m_salesManagerKey;

  public UserKey getSalesManagerKey() {
    return m_salesManagerKey;
  }

  public void setSalesManagerKey(UserKey salesManagerKey) {
    m_salesManagerKey = salesManagerKey;
  }
  private Uid m_currencyUid;

  public Uid getCurrencyUid() {
    return m_currencyUid;
  }

  public void setCurrencyUid(Uid currencyUid) {
    m_currencyUid = currencyUid;
  }
  private BusinessKey m_mainBusinessKey;

  public BusinessKey getMainBusinessKey() {
    return m_mainBusinessKey;
  }

  public void setMainBusinessKey(BusinessKey mainBusinessKey) {
    m_mainBusinessKey = mainBusinessKey;
  }
  /**
   * Typed as ILegalEntityKey, so any legal-entity key implementation can be stored as the
   * customer.
   */
  private ILegalEntityKey m_customerKey;

  public ILegalEntityKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(ILegalEntityKey customerKey) {
    m_customerKey = customerKey;
  }
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
  /**
   * Both boolean flags are false until set; every object field starts as null.
   */
  private boolean m_acquireLock;

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }
  private boolean m_changeBusinessType;

  public boolean isChangeBusinessType() {
    return m_changeBusinessType;
  }

  public void setChangeBusinessType(boolean changeBusinessType) {
    m_changeBusinessType = changeBusinessType;
  }
}
