package com.drasavo.crm.shared.core.configuration.text;

import java.io.Serializable;

/**
 * Global text transfer node data.
 */
public class GlobalTextTransferNodeData implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_displayText;
  private Object m_childNodes;

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public Object getChildNodes() {
    return m_childNodes;
  }

  public void setChildNodes(Object childNodes) {
    m_childNodes = childNodes;
  }
}
