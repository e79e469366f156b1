package com.drasavo.crm.shared.core.address;

public class AddressBeanHolder {
  private ElectronicAddressBean m_value;

  public ElectronicAddressBean getValue() {
    return m_value;
  }

  public void setValue(ElectronicAddressBean value) {
    m_value = value;
  }
}
