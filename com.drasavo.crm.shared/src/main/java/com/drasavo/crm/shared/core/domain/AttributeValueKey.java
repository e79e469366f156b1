package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a attribute value.
 */
public final class AttributeValueKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(AttributeValueKey.class, 948744650L, "Attribute Value", "Attribute Values");

  private AttributeValueKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static AttributeValueKey create(Long value) {
    // Null and 0 both give null, so a key never holds 0.
    return value == null || value.longValue() == 0 ? null : new AttributeValueKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
