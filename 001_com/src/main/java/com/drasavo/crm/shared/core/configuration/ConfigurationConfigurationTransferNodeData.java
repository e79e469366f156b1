package com.drasavo.crm.shared.core.configuration;

import java.io.Serializable;

/**
 * Configuration configuration transfer node data.
 */
public class ConfigurationConfigurationTransferNodeData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_childNodes;

  public Object getChildNodes() {
    return m_childNodes;
  }

  public void setChildNodes(Object childNodes) {
    m_childNodes = childNodes;
  }
}
