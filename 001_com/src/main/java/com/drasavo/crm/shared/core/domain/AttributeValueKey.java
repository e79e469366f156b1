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
   * @return the key of this value, null for null
   */
  public static AttributeValueKey create(Long value) {
    return value == null ? null : new AttributeValueKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
