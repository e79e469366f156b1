/*
 * Identifies the link between one communication and one person with a pair of keys, built either
 * from typed keys through createEx or from raw longs through create. Equality, hashing and
 * toString all derive from unwrap, so two instances match exactly when the raw values of both
 * parts match, in communication-then-person order.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of communicationKey, personKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class CommunicationPersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CommunicationPersonKey.class, 803266656L, "CommunicationPerson", "CommunicationPersons");

  private final CommunicationKey m_communicationKey;
  private final PersonKey m_personKey;

  private CommunicationPersonKey(CommunicationKey communicationKey, PersonKey personKey) {
    m_communicationKey = communicationKey;
    m_personKey = personKey;
  }

  public static CommunicationPersonKey createEx(CommunicationKey communicationKey, PersonKey personKey) {
    return new CommunicationPersonKey(communicationKey, personKey);
  }

  public static CommunicationPersonKey create(long communicationKey, long personKey) {
    // A communicationKey of 0 yields a null communication key, since CommunicationKey.create maps
    // 0 to null; the person part is whatever PersonKey.create returns for its value.
    return new CommunicationPersonKey(CommunicationKey.create(communicationKey), PersonKey.create(personKey));
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A missing part unwraps to null instead of being dropped, which keeps the array at two slots
    // so a value's position still shows which part it belongs to.
    return new Object[]{m_communicationKey != null ? m_communicationKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CommunicationPersonKey && Arrays.deepEquals(unwrap(), ((CommunicationPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // For example, createEx(null, null) prints CommunicationPersonKey[null, null].
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
