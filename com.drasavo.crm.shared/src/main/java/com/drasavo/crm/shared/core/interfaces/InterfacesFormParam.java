/*
 * Passed to load in IInterfacesProcessService to name the interfaces processor. The Uid is null
 * until set, since the class has only the default constructor.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class InterfacesFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_interfacesProcessorUid;

  public Uid getInterfacesProcessorUid() {
    return m_interfacesProcessorUid;
  }

  public void setInterfacesProcessorUid(Uid interfacesProcessorUid) {
    m_interfacesProcessorUid = interfacesProcessorUid;
  }
}
