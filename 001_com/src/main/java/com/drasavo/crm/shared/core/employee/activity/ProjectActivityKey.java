package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ProjectActivityKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ProjectActivityKey.class, 407501741L, "ProjectActivity", "ProjectActivitys");

  private ProjectActivityKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static ProjectActivityKey create(Long value) {
    return value == null ? null : new ProjectActivityKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
