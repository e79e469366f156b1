/*
 * Final domain key for person changes whose only constructor is private, so instances come from
 * create, where null and zero both map to no key; it also serves as an IChangeKey.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;

public final class PersonChangeKey extends AbstractDomainRootKey implements IChangeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Single descriptor shared by all instances and returned by getDescriptor; holds the key class
   * and singular and plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonChangeKey.class, 716084269L, "PersonChange", "PersonChanges");

  private PersonChangeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static PersonChangeKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new PersonChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
