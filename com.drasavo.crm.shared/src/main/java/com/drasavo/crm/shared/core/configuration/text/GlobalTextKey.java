package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a global text.
 */
public final class GlobalTextKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(GlobalTextKey.class, 284989615L, "Global Text", "Global Texts");

  /**
   * The constructor is private, so keys come only from create, which never builds one for 0.
   */
  private GlobalTextKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static GlobalTextKey create(Long value) {
    // For example, create(null) and create(0L) give null, and create(42L) gives a key of value 42.
    return value == null || value.longValue() == 0 ? null : new GlobalTextKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
