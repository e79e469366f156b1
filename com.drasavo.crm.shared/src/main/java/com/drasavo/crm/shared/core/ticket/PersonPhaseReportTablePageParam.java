/*
 * Serializable parameter for the person phase report holding only a phase schema Uid; it does not
 * extend the common ticket page parameter.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class PersonPhaseReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_phaseSchemaUid;

  public Uid getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public void setPhaseSchemaUid(Uid phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }
}
