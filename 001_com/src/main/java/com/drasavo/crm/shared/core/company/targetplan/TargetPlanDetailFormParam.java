package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlan;
import java.io.Serializable;

public class TargetPlanDetailFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private BsiTargetPlan m_targetPlanKey;

  public BsiTargetPlan getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public void setTargetPlanKey(BsiTargetPlan targetPlanKey) {
    m_targetPlanKey = targetPlanKey;
  }
}
