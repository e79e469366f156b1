package com.drasavo.crm.shared.core.groupware;

public class DefaultGroupwareInterfaceParameter {
  private Object m_value;

  public Object getValue() {
    return m_value;
  }

  public void setValue(Object value) {
    m_value = value;
  }
}
