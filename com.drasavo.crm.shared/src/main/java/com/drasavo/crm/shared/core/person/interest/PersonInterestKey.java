/*
 * Immutable composite key made of a PersonKey and an interest Uid. unwrap turns both parts into
 * their raw values, and equals, hashCode and toString all work on that array. Two keys are
 * therefore equal whenever their raw values match, even if their part objects are different
 * instances. DESCRIPTOR ties the class to a numeric id and to singular and plural names.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of personKey, interestUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonInterestKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * A single shared descriptor, returned by getDescriptor for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonInterestKey.class, 513881989L, "PersonInterest", "PersonInterests");

  private final PersonKey m_personKey;
  private final Uid m_interestUid;

  /**
   * Private, so instances come only from createEx or create.
   */
  private PersonInterestKey(PersonKey personKey, Uid interestUid) {
    m_personKey = personKey;
    m_interestUid = interestUid;
  }

  /**
   * Takes the parts as they are, including null parts, which unwrap later maps to null elements.
   */
  public static PersonInterestKey createEx(PersonKey personKey, Uid interestUid) {
    return new PersonInterestKey(personKey, interestUid);
  }

  /**
   * Builds both parts from raw longs; the interest Uid is created with a null Long as its second
   * argument.
   */
  public static PersonInterestKey create(long personKey, long interestUid) {
    return new PersonInterestKey(PersonKey.create(personKey), Uid.create(interestUid, (Long) null));
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public Uid getInterestUid() {
    return m_interestUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null element, so the array always has exactly two entries: person
    // first, then interest.
    return new Object[]{m_personKey != null ? m_personKey.unwrap() : null, m_interestUid != null ? m_interestUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // deepHashCode and deepEquals compare nested arrays by content, so the result stays right even
    // when a part unwraps to an array; equal keys therefore always get equal hash codes.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Requires the exact class PersonInterestKey; a PersonInterestReporterKey with the same first
    // two parts is not equal to it.
    return obj instanceof PersonInterestKey && Arrays.deepEquals(unwrap(), ((PersonInterestKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Produces the simple class name followed by the bracketed raw values, with null for any
    // missing part.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
