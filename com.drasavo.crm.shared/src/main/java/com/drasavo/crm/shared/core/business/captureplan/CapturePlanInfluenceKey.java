/*
 * Composite key that pairs a business key with a person key. It can only be built through create,
 * from raw Long values, or createEx, from typed keys, because the constructor is private.
 * Equality, hash code and text form all go through unwrap, so two keys count as the same when
 * their raw values match element by element. The shared DESCRIPTOR gives the key's type to code
 * that handles domain keys generically.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of businessKey, personKey.
 */
public final class CapturePlanInfluenceKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CapturePlanInfluenceKey.class, 792390563L, "CapturePlanInfluence", "CapturePlanInfluences");

  private final BusinessKey m_businessKey;
  private final PersonKey m_personKey;

  private CapturePlanInfluenceKey(BusinessKey businessKey, PersonKey personKey) {
    m_businessKey = businessKey;
    m_personKey = personKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CapturePlanInfluenceKey create(Long businessKey, Long personKey) {
    return createEx(BusinessKey.create(businessKey), PersonKey.create(personKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CapturePlanInfluenceKey createEx(BusinessKey businessKey, PersonKey personKey) {
    // Only the case where both parts are null returns null. A key with one null part is still
    // built, so createEx(b, null) gives a key whose unwrap is [raw value of b, null].
    if (businessKey == null && personKey == null) {
      return null;
    }
    return new CapturePlanInfluenceKey(businessKey, personKey);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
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
    // Each part is unwrapped to its raw value, and a missing part becomes a null element, so the
    // array always has two elements in business, person order.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Consistent with equals, since both use the same unwrapped array.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false without throwing.
    return obj instanceof CapturePlanInfluenceKey && Arrays.equals(unwrap(), ((CapturePlanInfluenceKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Arrays.toString writes a missing part as the word null, for example
    // CapturePlanInfluenceKey[x, null] when only the business part is set.
    return "CapturePlanInfluenceKey" + Arrays.toString(unwrap());
  }
}
