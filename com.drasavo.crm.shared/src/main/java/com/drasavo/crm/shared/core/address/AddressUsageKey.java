/*
 * Composite domain key naming one usage of one address. Equality, hashing and the text form all go
 * through unwrap, so two keys are equal exactly when their raw parts are equal, whichever factory
 * built them.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of addressKey, usageUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class AddressUsageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(AddressUsageKey.class, 104812758L, "AddressUsage", "AddressUsages");

  private final AddressKey m_addressKey;
  private final Uid m_usageUid;

  private AddressUsageKey(AddressKey addressKey, Uid usageUid) {
    m_addressKey = addressKey;
    m_usageUid = usageUid;
  }

  /**
   * Wraps already typed parts as given; either part may be null.
   */
  public static AddressUsageKey createEx(AddressKey addressKey, Uid usageUid) {
    return new AddressUsageKey(addressKey, usageUid);
  }

  public static AddressUsageKey create(long addressKey, long usageUid) {
    // The cast picks the Uid.create overload that takes a Long, so the usage identifier is built
    // without a code type.
    return new AddressUsageKey(AddressKey.create(addressKey), Uid.create(usageUid, (Long) null));
  }

  public AddressKey getAddressKey() {
    return m_addressKey;
  }

  public Uid getUsageUid() {
    return m_usageUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null entry, so keys with missing parts still hash, compare and print
    // without failing.
    return new Object[]{m_addressKey != null ? m_addressKey.unwrap() : null, m_usageUid != null ? m_usageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Built from the same array as equals, so equal keys always share a hash.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The class is final, so only another AddressUsageKey can match.
    return obj instanceof AddressUsageKey && Arrays.deepEquals(unwrap(), ((AddressUsageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Gives the simple class name followed by the raw parts in brackets.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
