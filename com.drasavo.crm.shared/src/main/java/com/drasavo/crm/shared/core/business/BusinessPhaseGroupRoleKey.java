/*
 * Pairs a business phase group key with a role Uid as a two-part key. Both factories reject the
 * all-null case. Equality, hash code and toString are all derived from unwrap, so two keys with
 * equal unwrapped parts compare equal.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of groupKey, roleUid.
 */
public final class BusinessPhaseGroupRoleKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessPhaseGroupRoleKey.class, 643817488L, "BusinessPhaseGroupRole", "BusinessPhaseGroupRoles");

  private final BusinessPhaseGroupKey m_groupKey;
  private final Uid m_roleUid;

  private BusinessPhaseGroupRoleKey(BusinessPhaseGroupKey groupKey, Uid roleUid) {
    m_groupKey = groupKey;
    m_roleUid = roleUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessPhaseGroupRoleKey create(Long groupKey, Long roleUid) {
    // The group value goes through BusinessPhaseGroupKey.create, so a raw group of 0 reaches
    // createEx as a null group part.
    return createEx(BusinessPhaseGroupKey.create(groupKey), Uid.create(roleUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessPhaseGroupRoleKey createEx(BusinessPhaseGroupKey groupKey, Uid roleUid) {
    // A key with only one of the two parts set is still built.
    if (groupKey == null && roleUid == null) {
      return null;
    }
    return new BusinessPhaseGroupRoleKey(groupKey, roleUid);
  }

  public BusinessPhaseGroupKey getGroupKey() {
    return m_groupKey;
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
    // The group value sits at index 0 and the role at index 1, with null where a part is missing.
    return new Object[]{m_groupKey != null ? m_groupKey.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The class check comes first, so another key type holding the same values compares unequal.
    return obj instanceof BusinessPhaseGroupRoleKey && Arrays.equals(unwrap(), ((BusinessPhaseGroupRoleKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "BusinessPhaseGroupRoleKey" + Arrays.toString(unwrap());
  }
}
