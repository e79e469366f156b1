/*
 * Typed key for decision types. The constructor is private, so keys are made only through create,
 * which never yields a key for 0 or null.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ProcessDecisionTypeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * One shared descriptor that every key returns. It names the key class, a type id and the
   * singular and plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ProcessDecisionTypeKey.class, 443127265L, "ProcessDecisionType", "ProcessDecisionTypes");

  private ProcessDecisionTypeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ProcessDecisionTypeKey create(Long value) {
    // Example: create(1L) gives a key, while create(0L) and create(null) both give null.
    return value == null || value.longValue() == 0 ? null : new ProcessDecisionTypeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
