package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.services.common.code.ICode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class PersonPhaseReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ICode<Uid>[] m_phaseSchemaUid;

  public ICode<Uid>[] getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public void setPhaseSchemaUid(ICode<Uid>[] phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }
}
