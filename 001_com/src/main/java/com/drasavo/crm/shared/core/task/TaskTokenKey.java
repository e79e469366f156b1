package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TaskTokenKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TaskTokenKey.class, 645958315L, "TaskToken", "TaskTokens");

  private TaskTokenKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static TaskTokenKey create(Long value) {
    return value == null ? null : new TaskTokenKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
  private Object m_itemKey;

  public Object getItemKey() {
    return m_itemKey;
  }
  private Object m_tokenClean;

  public Object getTokenClean() {
    return m_tokenClean;
  }
}
