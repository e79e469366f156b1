package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.io.Serializable;

/**
 * A recipient (or sender) of a document: the person or company and the address to write to.
 */
public class RecipientAddressBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private final ILegalEntityKey m_recipientKey;
  private final AddressKey m_addressKey;

  /**
   * The fields are final and neither key is checked, so both may be null. Serializing the bean
   * needs both key types to be serializable.
   */
  public RecipientAddressBean(ILegalEntityKey recipientKey, AddressKey addressKey) {
    m_recipientKey = recipientKey;
    m_addressKey = addressKey;
  }

  public ILegalEntityKey getRecipientKey() {
    return m_recipientKey;
  }

  public AddressKey getAddressKey() {
    return m_addressKey;
  }
}
