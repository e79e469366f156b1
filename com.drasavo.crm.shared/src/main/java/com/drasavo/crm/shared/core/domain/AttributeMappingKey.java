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
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static AttributeMappingKey create(Long value) {
    // Null and 0 both give null, so a key never holds 0.
    return value == null || value.longValue() == 0 ? null : new AttributeMappingKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
