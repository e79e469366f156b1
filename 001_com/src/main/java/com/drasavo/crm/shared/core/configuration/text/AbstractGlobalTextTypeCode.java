package com.drasavo.crm.shared.core.configuration.text;

import java.io.Serializable;

/**
 * Abstract global text type code.
 */
public class AbstractGlobalTextTypeCode implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_processServiceInterfaceForRemoveCheck;

  public Object getProcessServiceInterfaceForRemoveCheck() {
    return m_processServiceInterfaceForRemoveCheck;
  }

  public void setProcessServiceInterfaceForRemoveCheck(Object processServiceInterfaceForRemoveCheck) {
    m_processServiceInterfaceForRemoveCheck = processServiceInterfaceForRemoveCheck;
  }
}
