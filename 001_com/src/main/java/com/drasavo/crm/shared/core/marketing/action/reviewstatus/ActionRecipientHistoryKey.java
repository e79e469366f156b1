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
   * @return the key of this value, null for null
   */
  public static ActionRecipientHistoryKey create(Long value) {
    return value == null ? null : new ActionRecipientHistoryKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
