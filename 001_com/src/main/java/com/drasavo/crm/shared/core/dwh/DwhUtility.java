package com.drasavo.crm.shared.core.dwh;

public class DwhUtility {
  private Object m_allIndexes;

  public Object getAllIndexes() {
    return m_allIndexes;
  }
}
