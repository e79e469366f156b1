/*
 * Root domain key for a person; it doubles as a legal-entity key and converts to a PersonKey by
 * returning itself.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

public final class PersonKey extends AbstractDomainRootKey implements ILegalEntityKey, IConvertibleToPersonKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = PersonKeyDescriptor.INSTANCE;

  /**
   * Private, so create is the only factory here, and no key built there wraps 0 or null.
   */
  private PersonKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static PersonKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new PersonKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public PersonKey toPersonKey() {
    return this;
  }
}
