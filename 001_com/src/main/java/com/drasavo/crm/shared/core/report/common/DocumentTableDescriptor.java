package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;

public class DocumentTableDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private Long m_tableEntityExternalId;
  private Object m_searchFormDataMap;

  public Long getTableEntityExternalId() {
    return m_tableEntityExternalId;
  }

  public Object getSearchFormDataMap() {
    return m_searchFormDataMap;
  }
}
