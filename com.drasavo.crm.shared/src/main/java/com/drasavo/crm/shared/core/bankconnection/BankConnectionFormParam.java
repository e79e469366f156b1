/*
 * Serializable parameters for opening a bank connection form: the key of an existing bank
 * connection and the customer legal entity key, each null until set.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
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

  /**
   * Same key type that BankConnectionFormData holds as the account holder.
   */
  private ILegalEntityKey m_customerKey;

  public ILegalEntityKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(ILegalEntityKey customerKey) {
    m_customerKey = customerKey;
  }
}
