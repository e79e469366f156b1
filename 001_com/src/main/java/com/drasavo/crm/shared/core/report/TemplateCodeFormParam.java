package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TemplateCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateCodeUid;
  private Uid m_partitionUid;
  private boolean m_acquireLock;
  private Object m_codeTypeClass;
  private Object m_templateDomainKeyDescriptor;
  private Uid m_key;

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public Object getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public Object getTemplateDomainKeyDescriptor() {
    return m_templateDomainKeyDescriptor;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }
}
