package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ResourceKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * There is one descriptor instance for all resource keys, and getDescriptor always returns it.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ResourceKey.class, 885035443L, "Resource", "Resources");

  /**
   * The constructor is private, so keys come only from create, which never wraps null or 0.
   */
  private ResourceKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ResourceKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new ResourceKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
