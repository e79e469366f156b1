package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TemplateSelectionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_domainKeyDescriptor;
  private Object m_entityKey;
  private CaseKey m_caseKey;
  private boolean m_forward;
  private Uid m_processUid;

  public Object getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public Object getEntityKey() {
    return m_entityKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public boolean isForward() {
    return m_forward;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }
}
