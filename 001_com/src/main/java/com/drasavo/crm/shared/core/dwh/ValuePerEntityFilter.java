package com.drasavo.crm.shared.core.dwh;

public class ValuePerEntityFilter {
  private Long m_entityKey;
  private boolean m_excludeInternalPersons;

  public Long getEntityKey() {
    return m_entityKey;
  }

  public boolean isExcludeInternalPersons() {
    return m_excludeInternalPersons;
  }
}
