/*
 * Serializable holder of one data model external id string, kept and returned as is through a
 * getter and setter without checks, so it may be null.
 */
package com.drasavo.crm.shared.core.common;

import java.io.Serializable;

/**
 * Data model external id holder.
 */
public class DataModelExternalIdHolder implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_externalId;

  public String getExternalId() {
    return m_externalId;
  }

  public void setExternalId(String externalId) {
    m_externalId = externalId;
  }
}
