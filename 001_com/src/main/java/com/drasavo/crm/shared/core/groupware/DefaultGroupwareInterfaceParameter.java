package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class DefaultGroupwareInterfaceParameter {
  private Uid m_value;

  public Uid getValue() {
    return m_value;
  }

  public void setValue(Uid value) {
    m_value = value;
  }
}
