package com.drasavo.crm.shared.core.user;

import java.io.Serializable;

public class UserAdminTransferNodeData implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_childNodes;

  public Object getChildNodes() {
    return m_childNodes;
  }
}
