/*
 * Typed domain key wrapping a long for a communication change, also marked as an IChangeKey. Its
 * static DESCRIPTOR gives the class, a numeric id and singular and plural names.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;

public final class CommunicationChangeKey extends AbstractDomainRootKey implements IChangeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CommunicationChangeKey.class, 807407635L, "CommunicationChange", "CommunicationChanges");

  /**
   * Private, so instances come only from create, which turns away null and 0.
   */
  private CommunicationChangeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CommunicationChangeKey create(Long value) {
    // The null test runs first, so the Long is never unboxed while null.
    return value == null || value.longValue() == 0 ? null : new CommunicationChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
