package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class BusinessRoleCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateCodeUid;

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
  private Object m_key;

  public Object getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }
}
