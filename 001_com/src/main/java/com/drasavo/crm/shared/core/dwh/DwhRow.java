package com.drasavo.crm.shared.core.dwh;

public class DwhRow {
  private Object m_entityKey;
  private String m_displayText;
  private Object m_values;

  public Object getEntityKey() {
    return m_entityKey;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public Object getValues() {
    return m_values;
  }
}
