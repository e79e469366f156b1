/*
 * Immutable composite key of a person's PersonKey, an interest Uid and a reporting person's
 * PersonKey. unwrap yields the raw values of all three parts in that fixed order, and equality,
 * hashing and toString all compare that array. Because of this, two keys built from separate but
 * equal parts count as the same key. DESCRIPTOR gives the class its own numeric id and singular
 * and plural names, separate from those of PersonInterestKey.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of personKey, interestUid, reportPersonKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonInterestReporterKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonInterestReporterKey.class, 722075124L, "PersonInterestReporter", "PersonInterestReporters");

  private final PersonKey m_personKey;
  private final Uid m_interestUid;
  private final PersonKey m_reportPersonKey;

  /**
   * Private constructor; callers go through createEx with part objects or create with raw longs.
   */
  private PersonInterestReporterKey(PersonKey personKey, Uid interestUid, PersonKey reportPersonKey) {
    m_personKey = personKey;
    m_interestUid = interestUid;
    m_reportPersonKey = reportPersonKey;
  }

  /**
   * No null checks, so any part may be null and will unwrap to a null element.
   */
  public static PersonInterestReporterKey createEx(PersonKey personKey, Uid interestUid, PersonKey reportPersonKey) {
    return new PersonInterestReporterKey(personKey, interestUid, reportPersonKey);
  }

  public static PersonInterestReporterKey create(long personKey, long interestUid, long reportPersonKey) {
    // Both person parts are built with PersonKey.create from longs, and the interest Uid gets a
    // null Long second argument, just as in PersonInterestKey.create.
    return new PersonInterestReporterKey(PersonKey.create(personKey), Uid.create(interestUid, (Long) null), PersonKey.create(reportPersonKey));
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public Uid getInterestUid() {
    return m_interestUid;
  }

  public PersonKey getReportPersonKey() {
    return m_reportPersonKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The order is person, interest, reporter; swapping the two person keys gives a different key,
    // because deepEquals compares position by position.
    return new Object[]{m_personKey != null ? m_personKey.unwrap() : null, m_interestUid != null ? m_interestUid.unwrap() : null, m_reportPersonKey != null ? m_reportPersonKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Based on the same array as equals, so keys that are equal always hash the same.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Only another PersonInterestReporterKey can be equal; the instanceof check also makes null
    // unequal.
    return obj instanceof PersonInterestReporterKey && Arrays.deepEquals(unwrap(), ((PersonInterestReporterKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // For example, the simple class name followed by three bracketed raw values, with null shown
    // for any missing part.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
