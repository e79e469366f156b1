package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionKey.class, 192996613L, "Action", "Actions");

  private ActionKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static ActionKey create(Long value) {
    return value == null ? null : new ActionKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
