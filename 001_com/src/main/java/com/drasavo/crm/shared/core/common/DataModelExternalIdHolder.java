package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

/**
 * Data model external id holder.
 */
public class DataModelExternalIdHolder implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_externalId;

  public Object getExternalId() {
    return m_externalId;
  }

  public void setExternalId(Object externalId) {
    m_externalId = externalId;
  }
}
