package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.IDomainKey;

public class TargetPlanCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private IDomainKey m_targetKey;

  public IDomainKey getTargetKey() {
    return m_targetKey;
  }

  public void setTargetKey(IDomainKey targetKey) {
    m_targetKey = targetKey;
  }
}
