package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class GroupwareLinkKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Registered by GroupwareDomainSupport. The number and names identify this key type.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(GroupwareLinkKey.class, 653374729L, "GroupwareLink", "GroupwareLinks");

  /**
   * Private, so keys come only from create, which maps null and 0 to null.
   */
  private GroupwareLinkKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static GroupwareLinkKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new GroupwareLinkKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
