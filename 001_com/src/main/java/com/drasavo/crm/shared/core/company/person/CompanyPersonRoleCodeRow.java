package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.server.core.company.person.BsiUcCompanyPersonRole;
import java.io.Serializable;

public class CompanyPersonRoleCodeRow implements Serializable {
  private static final long serialVersionUID = 1L;

  private BsiUcCompanyPersonRole m_key;

  public BsiUcCompanyPersonRole getKey() {
    return m_key;
  }

  public void setKey(BsiUcCompanyPersonRole key) {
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
