package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlan;

public interface ITargetPlanDetailObjectFacade {
  void setTargetPlanKey(BsiTargetPlan bsiTargetPlan);
}
