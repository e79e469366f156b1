package com.drasavo.crm.shared.core.dwh;

public class DwhTimeRange {
  private Object m_to;

  public Object getTo() {
    return m_to;
  }
}
