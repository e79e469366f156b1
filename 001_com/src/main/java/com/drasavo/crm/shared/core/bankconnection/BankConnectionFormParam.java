package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;

public class BankConnectionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private BankConnectionKey m_bankConnectionKey;

  public BankConnectionKey getBankConnectionKey() {
    return m_bankConnectionKey;
  }

  public void setBankConnectionKey(BankConnectionKey bankConnectionKey) {
    m_bankConnectionKey = bankConnectionKey;
  }

  private IDomainKey m_customerKey;

  public IDomainKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(IDomainKey customerKey) {
    m_customerKey = customerKey;
  }
}
