/*
 * Composite domain key of three Uids, a role, an influence and a rating, reachable only through
 * the static factories since the constructor is private. create turns raw Long values into Uids
 * and defers to createEx, which returns null when all three are null and otherwise builds a key,
 * even one with two null parts. equals, hashCode and toString all go through unwrap, so two keys
 * are equal exactly when their unwrapped parts are equal position by position.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of roleUid, influenceUid, ratingUid.
 */
public final class UcCapturePlanPersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * The descriptor every instance returns from getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcCapturePlanPersonKey.class, 703029272L, "UcCapturePlanPerson", "UcCapturePlanPersons");

  private final Uid m_roleUid;
  private final Uid m_influenceUid;
  private final Uid m_ratingUid;

  private UcCapturePlanPersonKey(Uid roleUid, Uid influenceUid, Uid ratingUid) {
    m_roleUid = roleUid;
    m_influenceUid = influenceUid;
    m_ratingUid = ratingUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcCapturePlanPersonKey create(Long roleUid, Long influenceUid, Long ratingUid) {
    // The (Long) casts choose the Uid.create overload whose second parameter is a Long, not the
    // one taking a class.
    return createEx(Uid.create(roleUid, (Long) null), Uid.create(influenceUid, (Long) null), Uid.create(ratingUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcCapturePlanPersonKey createEx(Uid roleUid, Uid influenceUid, Uid ratingUid) {
    if (roleUid == null && influenceUid == null && ratingUid == null) {
      return null;
    }
    return new UcCapturePlanPersonKey(roleUid, influenceUid, ratingUid);
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public Uid getInfluenceUid() {
    return m_influenceUid;
  }

  public Uid getRatingUid() {
    return m_ratingUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Always three entries in the order role, influence, rating, with null where a part is
    // missing; equality and hashing depend on this fixed order.
    return new Object[]{m_roleUid != null ? m_roleUid.unwrap() : null, m_influenceUid != null ? m_influenceUid.unwrap() : null, m_ratingUid != null ? m_ratingUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test keeps a person key unequal to a company key holding the same values.
    return obj instanceof UcCapturePlanPersonKey && Arrays.equals(unwrap(), ((UcCapturePlanPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcCapturePlanPersonKey" + Arrays.toString(unwrap());
  }
}
