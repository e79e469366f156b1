/*
 * Company table page parameter that narrows a company table to one target plan through its key,
 * alongside the abstract parameter fields.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;

public class TargetPlanCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private TargetPlanKey m_targetKey;

  public TargetPlanKey getTargetKey() {
    return m_targetKey;
  }

  public void setTargetKey(TargetPlanKey targetKey) {
    m_targetKey = targetKey;
  }
}
