/*
 * Contract for objects that accept a target plan key through one setter.
 */
package com.drasavo.crm.shared.core.company.targetplan;

public interface ITargetPlanDetailObjectFacade {
  void setTargetPlanKey(TargetPlanKey targetPlanKey);
}
