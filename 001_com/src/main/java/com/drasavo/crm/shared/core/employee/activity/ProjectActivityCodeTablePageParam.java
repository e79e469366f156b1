package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProjectActivityCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_parentUid;
  private Object m_codeTypeClass;

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Object getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Object codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }
}
