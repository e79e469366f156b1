/*
 * Composite key of one advisor assignment on a person, made of the person key, the advisor's user
 * key and the advisor code Uid. Instances are immutable and built only by the two factories.
 * Equality, hash code and string form all work on the unwrapped raw values of the three parts. So
 * two keys built from different objects with the same raw values are equal.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Arrays;

/**
 * Key made of personKey, advisorUserKey, advisorUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonAdvisorKey implements ILegalEntityAdvisorKey<PersonKey> {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonAdvisorKey.class, 280897695L, "PersonAdvisor", "PersonAdvisors");

  private final PersonKey m_personKey;
  private final UserKey m_advisorUserKey;
  private final Uid m_advisorUid;

  /**
   * Private, so createEx and create are the only ways in; neither rejects null parts.
   */
  private PersonAdvisorKey(PersonKey personKey, UserKey advisorUserKey, Uid advisorUid) {
    m_personKey = personKey;
    m_advisorUserKey = advisorUserKey;
    m_advisorUid = advisorUid;
  }

  public static PersonAdvisorKey createEx(PersonKey personKey, UserKey advisorUserKey, Uid advisorUid) {
    return new PersonAdvisorKey(personKey, advisorUserKey, advisorUid);
  }

  /**
   * Builds each part from a raw long and gives the Uid a null second argument. For example
   * create(3, 4, 8) equals createEx(PersonKey.create(3L), UserKey.create(4L), Uid.create(8L,
   * null)), because both unwrap to the same values.
   */
  public static PersonAdvisorKey create(long personKey, long advisorUserKey, long advisorUid) {
    return new PersonAdvisorKey(PersonKey.create(personKey), UserKey.create(advisorUserKey), Uid.create(advisorUid, (Long) null));
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }

  @Override
  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  /**
   * Same object as getPersonKey, exposed through the ILegalEntityAdvisorKey contract.
   */
  @Override
  public PersonKey getLegalEntityKey() {
    return m_personKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null slot rather than an error, so partly filled keys still hash,
    // compare and print.
    return new Object[]{m_personKey != null ? m_personKey.unwrap() : null, m_advisorUserKey != null ? m_advisorUserKey.unwrap() : null, m_advisorUid != null ? m_advisorUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Matches the deepEquals in equals, descending into any arrays a part unwraps to, so keys that
    // are equal also hash alike.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof rejects null and other classes, so a CompanyAdvisorKey with the same raw values
    // never equals this key.
    return obj instanceof PersonAdvisorKey && Arrays.deepEquals(unwrap(), ((PersonAdvisorKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Simple class name followed by deepToString of the three raw values.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
