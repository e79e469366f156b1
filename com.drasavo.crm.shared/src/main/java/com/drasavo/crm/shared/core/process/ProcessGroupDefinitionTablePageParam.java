/*
 * Serializable parameter holding one parent process group Uid; it starts null, and the setter
 * stores whatever it is given, null included.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProcessGroupDefinitionTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_parentProcessGroupUid;

  public void setParentProcessGroupUid(Uid parentProcessGroupUid) {
    m_parentProcessGroupUid = parentProcessGroupUid;
  }

  public Uid getParentProcessGroupUid() {
    return m_parentProcessGroupUid;
  }
}
