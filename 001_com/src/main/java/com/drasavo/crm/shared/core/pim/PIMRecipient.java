package com.drasavo.crm.shared.core.pim;

public class PIMRecipient {
  private Object m_type;

  public Object getType() {
    return m_type;
  }

  public void setType(Object type) {
    m_type = type;
  }
}
