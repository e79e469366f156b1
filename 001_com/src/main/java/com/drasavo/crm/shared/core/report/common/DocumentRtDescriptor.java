package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;

public class DocumentRtDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_contributedVariables;
  private Object m_unprocessedPlaceholders;
  private Object m_customVariables;
  private Object m_tables;

  public Object getContributedVariables() {
    return m_contributedVariables;
  }

  public Object getUnprocessedPlaceholders() {
    return m_unprocessedPlaceholders;
  }

  public Object getCustomVariables() {
    return m_customVariables;
  }

  public Object getTables() {
    return m_tables;
  }
}
