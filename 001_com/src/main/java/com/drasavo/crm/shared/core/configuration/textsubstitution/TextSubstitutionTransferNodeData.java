package com.drasavo.crm.shared.core.configuration.textsubstitution;

import java.io.Serializable;

/**
 * Text substitution transfer node data.
 */
public class TextSubstitutionTransferNodeData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_childNodes;

  public Object getChildNodes() {
    return m_childNodes;
  }

  public void setChildNodes(Object childNodes) {
    m_childNodes = childNodes;
  }
}
