package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;

public final class PersonChangeKey extends AbstractDomainRootKey implements IChangeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonChangeKey.class, 716084269L, "PersonChange", "PersonChanges");

  private PersonChangeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static PersonChangeKey create(Long value) {
    return value == null ? null : new PersonChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
