/*
 * Typed id for an action recipient history entry. Like the other keys in this package, it wraps a
 * long, keeps its constructor private and hands out keys through create.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ActionRecipientHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionRecipientHistoryKey.class, 950789359L, "ActionRecipientHistory", "ActionRecipientHistorys");

  private ActionRecipientHistoryKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ActionRecipientHistoryKey create(Long value) {
    // Negative values pass through unchanged, so create(-5L) yields a key; only null and 0 give
    // null.
    return value == null || value.longValue() == 0 ? null : new ActionRecipientHistoryKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
