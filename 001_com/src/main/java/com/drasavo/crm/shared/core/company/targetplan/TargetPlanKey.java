package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TargetPlanKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TargetPlanKey.class, 370802166L, "TargetPlan", "TargetPlans");

  private TargetPlanKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static TargetPlanKey create(Long value) {
    return value == null ? null : new TargetPlanKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
