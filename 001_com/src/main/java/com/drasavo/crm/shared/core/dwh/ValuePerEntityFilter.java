package com.drasavo.crm.shared.core.dwh;

public class ValuePerEntityFilter {
  private Object m_entityKey;
  private boolean m_excludeInternalPersons;

  public Object getEntityKey() {
    return m_entityKey;
  }

  public boolean isExcludeInternalPersons() {
    return m_excludeInternalPersons;
  }
}
