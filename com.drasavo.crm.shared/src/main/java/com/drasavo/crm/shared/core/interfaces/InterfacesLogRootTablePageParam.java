/*
 * Parameters for loading the root log page: the shared log page parameters plus an interfaces
 * processor uid and a source system uid. Both are plain settable values that stay null until set.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class InterfacesLogRootTablePageParam extends AbstractInterfacesLogTablePageParam {
  private static final long serialVersionUID = 1L;

  private Uid m_interfacesProcessorUid;
  private Uid m_sourceSystemUid;

  public Uid getInterfacesProcessorUid() {
    return m_interfacesProcessorUid;
  }

  public void setInterfacesProcessorUid(Uid interfacesProcessorUid) {
    m_interfacesProcessorUid = interfacesProcessorUid;
  }

  public Uid getSourceSystemUid() {
    return m_sourceSystemUid;
  }

  public void setSourceSystemUid(Uid sourceSystemUid) {
    m_sourceSystemUid = sourceSystemUid;
  }
}
