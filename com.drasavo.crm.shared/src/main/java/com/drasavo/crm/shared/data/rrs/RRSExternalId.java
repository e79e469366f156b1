package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;

/**
 * Id of an entity in an outside source system, as the RRS check shows it.
 */
public class RRSExternalId implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Both fields start null and the setters accept null, so readers must allow a missing id or
   * system.
   */
  private String m_sourceId;
  private String m_sourceSystem;

  public String getSourceId() {
    return m_sourceId;
  }

  public void setSourceId(String sourceId) {
    m_sourceId = sourceId;
  }

  public String getSourceSystem() {
    return m_sourceSystem;
  }

  public void setSourceSystem(String sourceSystem) {
    m_sourceSystem = sourceSystem;
  }
}
