package com.drasavo.crm.shared.core.process.pcasestat;

public class DecoratedValue {
  private Object m_value;

  public Object getValue() {
    return m_value;
  }
  private String m_color;

  public void setColor(String color) {
    m_color = color;
  }
}
