package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CompanyPersonRoleCodeRow implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_key;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  private boolean m_useInDisplayName;

  public boolean isUseInDisplayName() {
    return m_useInDisplayName;
  }

  public void setUseInDisplayName(boolean useInDisplayName) {
    m_useInDisplayName = useInDisplayName;
  }
}
