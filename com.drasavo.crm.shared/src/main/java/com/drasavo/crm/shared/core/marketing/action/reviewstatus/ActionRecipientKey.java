/*
 * Typed id for an action recipient, used by ActionRecipientBean, the review status rows and
 * IActionProcessService.loadActionRecipientBean. It wraps a long and is built through create.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ActionRecipientKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionRecipientKey.class, 395944416L, "ActionRecipient", "ActionRecipients");

  private ActionRecipientKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ActionRecipientKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new ActionRecipientKey(value);
  }

  /**
   * Returns the static DESCRIPTOR, so every ActionRecipientKey reports the same descriptor object.
   */
  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
