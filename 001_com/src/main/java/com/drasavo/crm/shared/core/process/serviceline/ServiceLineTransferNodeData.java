package com.drasavo.crm.shared.core.process.serviceline;

public class ServiceLineTransferNodeData {
  private Object m_childNodes;

  public Object getChildNodes() {
    return m_childNodes;
  }
}
