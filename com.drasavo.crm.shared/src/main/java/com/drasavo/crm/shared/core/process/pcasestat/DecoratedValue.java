package com.drasavo.crm.shared.core.process.pcasestat;

import java.io.Serializable;

public class DecoratedValue implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * a value of a statistics matrix cell with its (optional) color
   */
  public DecoratedValue(Object value, String color) {
    m_value = value;
    m_color = color;
  }

  private Object m_value;

  public Object getValue() {
    return m_value;
  }

  /**
   * The color may be null and can be changed after construction; the value cannot.
   */
  private String m_color;

  public void setColor(String color) {
    m_color = color;
  }
}
