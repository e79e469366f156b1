/*
 * Serializable parameter carrying the Uid of one info; it starts null, and the setter stores any
 * value, null included.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProcessInfoMappingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_infoUid;

  public Uid getInfoUid() {
    return m_infoUid;
  }

  public void setInfoUid(Uid infoUid) {
    m_infoUid = infoUid;
  }
}
