package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a attribute mapping.
 */
public final class AttributeMappingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(AttributeMappingKey.class, 514396237L, "Attribute Mapping", "Attribute Mappings");

  private AttributeMappingKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static AttributeMappingKey create(Long value) {
    return value == null ? null : new AttributeMappingKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
