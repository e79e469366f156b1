/*
 * Immutable composite key for a person's role in a business, made of a business key, a person key
 * and a role uid. As an IBusinessLegalEntityKey it exposes the person key as the legal entity.
 * Only the static factories create keys. Identity, hashing and text all rest on unwrap(), which
 * reduces each nested key to its own unwrapped value.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of businessKey, personKey, roleUid.
 */
public final class BusinessPersonKey implements IBusinessLegalEntityKey {
  private static final long serialVersionUID = 1L;
  /**
   * This class's single descriptor; every instance returns it from getDescriptor().
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessPersonKey.class, 106352L, "BusinessPerson", "BusinessPersons");

  private final BusinessKey m_businessKey;
  private final PersonKey m_personKey;
  private final Uid m_roleUid;

  private BusinessPersonKey(BusinessKey businessKey, PersonKey personKey, Uid roleUid) {
    m_businessKey = businessKey;
    m_personKey = personKey;
    m_roleUid = roleUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessPersonKey create(Long businessKey, Long personKey, Long roleUid) {
    // Converts each raw Long with its part's factory, with the role going through Uid.create and a
    // null second argument, and then defers to createEx for the all-null rule.
    return createEx(BusinessKey.create(businessKey), PersonKey.create(personKey), Uid.create(roleUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessPersonKey createEx(BusinessKey businessKey, PersonKey personKey, Uid roleUid) {
    // Partly filled keys are allowed; only a call with all three parts null yields null instead of
    // a key.
    if (businessKey == null && personKey == null && roleUid == null) {
      return null;
    }
    return new BusinessPersonKey(businessKey, personKey, roleUid);
  }

  @Override
  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public Uid getRoleUid() {
    return m_roleUid;
  }

  @Override
  public ILegalEntityKey getLegalEntityKey() {
    // Returns the same object as getPersonKey(), typed as the legal entity that is shared with
    // BusinessCompanyKey.
    return m_personKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The array keeps the order business, person, role, with null for each missing part; equals,
    // hashCode and toString depend on this order.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Because the class is checked first, a BusinessCompanyKey holding identical unwrapped values
    // never equals a person key.
    return obj instanceof BusinessPersonKey && Arrays.equals(unwrap(), ((BusinessPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "BusinessPersonKey" + Arrays.toString(unwrap());
  }
}
