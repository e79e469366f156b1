/*
 * Holds one optional primary process id as serializable state; it stays null until
 * setPrimaryProcessId is called.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public class ProcessVersionDefinitionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_primaryProcessId;

  public void setPrimaryProcessId(String primaryProcessId) {
    m_primaryProcessId = primaryProcessId;
  }

  public String getPrimaryProcessId() {
    return m_primaryProcessId;
  }
}
