/*
 * Composite domain key naming one person in one role on one target plan, with three final fields
 * set once by either factory. unwrap flattens the parts to their raw values, and equals, hashCode
 * and toString are all computed from that array. So keys built in different ways but with matching
 * raw values act as equal in sets and maps.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of targetPlanKey, personKey, roleUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class TargetPlanPersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TargetPlanPersonKey.class, 548512525L, "TargetPlanPerson", "TargetPlanPersons");

  private final TargetPlanKey m_targetPlanKey;
  private final PersonKey m_personKey;
  private final Uid m_roleUid;

  private TargetPlanPersonKey(TargetPlanKey targetPlanKey, PersonKey personKey, Uid roleUid) {
    m_targetPlanKey = targetPlanKey;
    m_personKey = personKey;
    m_roleUid = roleUid;
  }

  public static TargetPlanPersonKey createEx(TargetPlanKey targetPlanKey, PersonKey personKey, Uid roleUid) {
    return new TargetPlanPersonKey(targetPlanKey, personKey, roleUid);
  }

  /**
   * Goes through TargetPlanKey.create, so a raw plan value of 0 yields a null plan part; the role
   * Uid is built from its number alone, with null as the second argument, while createEx keeps the
   * parts exactly as the caller built them.
   */
  public static TargetPlanPersonKey create(long targetPlanKey, long personKey, long roleUid) {
    return new TargetPlanPersonKey(TargetPlanKey.create(targetPlanKey), PersonKey.create(personKey), Uid.create(roleUid, (Long) null));
  }

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Always three entries in plan, person, role order; a null part becomes a null entry rather
    // than an exception, and the deep array methods below accept null entries.
    return new Object[]{m_targetPlanKey != null ? m_targetPlanKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TargetPlanPersonKey && Arrays.deepEquals(unwrap(), ((TargetPlanPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
