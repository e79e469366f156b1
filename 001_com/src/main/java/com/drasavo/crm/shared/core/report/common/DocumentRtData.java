package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;

public class DocumentRtData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_contributedVariables;
  private Object m_customVariables;
  private Object m_tables;

  public Object getContributedVariables() {
    return m_contributedVariables;
  }

  public void setContributedVariables(Object contributedVariables) {
    m_contributedVariables = contributedVariables;
  }

  public Object getCustomVariables() {
    return m_customVariables;
  }

  public void setCustomVariables(Object customVariables) {
    m_customVariables = customVariables;
  }

  public Object getTables() {
    return m_tables;
  }

  public void setTables(Object tables) {
    m_tables = tables;
  }
}
