/*
 * Serializable parameter passed to ITargetPlanProcessService.loadDetail that names the target plan
 * by its key; the key is null until set.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import java.io.Serializable;

public class TargetPlanDetailFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private TargetPlanKey m_targetPlanKey;

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public void setTargetPlanKey(TargetPlanKey targetPlanKey) {
    m_targetPlanKey = targetPlanKey;
  }
}
