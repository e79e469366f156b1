package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

/**
 * Descriptor of {@link ActionKey}; its single instance is the key's DESCRIPTOR.
 */
public final class ActionKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final ActionKeyDescriptor INSTANCE = new ActionKeyDescriptor();

  /**
   * Private so INSTANCE stays the only descriptor of ActionKey, and comparing it by identity is
   * enough.
   */
  private ActionKeyDescriptor() {
    super(ActionKey.class, 318600L, "Action", "Actions");
  }
}
