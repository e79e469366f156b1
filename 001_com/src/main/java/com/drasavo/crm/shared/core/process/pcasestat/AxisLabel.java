package com.drasavo.crm.shared.core.process.pcasestat;

public class AxisLabel {
  private Object m_level;

  public Object getLevel() {
    return m_level;
  }
  private Object[] m_key;

  public Object[] getKey() {
    return m_key;
  }
}
