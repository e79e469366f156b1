/*
 * Parameters for the processed files page: the interfaces processor uid and the interfaces load
 * key the page shows files for. It is a plain Serializable holder with two properties, both null
 * until set.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class InterfacesProcessedFilesTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_interfacesProcessorUid;
  private InterfacesLoadKey m_interfacesLoadKey;

  public Uid getInterfacesProcessorUid() {
    return m_interfacesProcessorUid;
  }

  public void setInterfacesProcessorUid(Uid interfacesProcessorUid) {
    m_interfacesProcessorUid = interfacesProcessorUid;
  }

  public InterfacesLoadKey getInterfacesLoadKey() {
    return m_interfacesLoadKey;
  }

  public void setInterfacesLoadKey(InterfacesLoadKey interfacesLoadKey) {
    m_interfacesLoadKey = interfacesLoadKey;
  }
}
