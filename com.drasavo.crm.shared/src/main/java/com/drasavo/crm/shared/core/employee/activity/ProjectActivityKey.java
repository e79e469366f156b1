package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ProjectActivityKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared descriptor with this type's numeric id and singular and plural names; getDescriptor
   * always returns this instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ProjectActivityKey.class, 407501741L, "ProjectActivity", "ProjectActivitys");

  /**
   * Private, so create is the only way to build one, and null or 0 never becomes a key.
   */
  private ProjectActivityKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ProjectActivityKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new ProjectActivityKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
