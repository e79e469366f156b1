/*
 * Composite domain key of three Uids, a role, a category and a rating, built only through the
 * static factories because the constructor is private. create wraps raw Long values into Uids and
 * passes them to createEx, which returns null only when all three parts are null; createEx(role,
 * null, null) still yields a key. Equality, hash code and toString all use the array from unwrap,
 * so keys compare by their unwrapped parts and never by identity.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of roleUid, categoryUid, ratingUid.
 */
public final class UcCapturePlanCompanyKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared by every instance and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcCapturePlanCompanyKey.class, 286701473L, "UcCapturePlanCompany", "UcCapturePlanCompanys");

  private final Uid m_roleUid;
  private final Uid m_categoryUid;
  private final Uid m_ratingUid;

  private UcCapturePlanCompanyKey(Uid roleUid, Uid categoryUid, Uid ratingUid) {
    m_roleUid = roleUid;
    m_categoryUid = categoryUid;
    m_ratingUid = ratingUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcCapturePlanCompanyKey create(Long roleUid, Long categoryUid, Long ratingUid) {
    // Each (Long) cast picks the Uid.create overload with a Long second argument rather than the
    // one taking a code type class.
    return createEx(Uid.create(roleUid, (Long) null), Uid.create(categoryUid, (Long) null), Uid.create(ratingUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcCapturePlanCompanyKey createEx(Uid roleUid, Uid categoryUid, Uid ratingUid) {
    if (roleUid == null && categoryUid == null && ratingUid == null) {
      return null;
    }
    return new UcCapturePlanCompanyKey(roleUid, categoryUid, ratingUid);
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public Uid getCategoryUid() {
    return m_categoryUid;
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
    // Null parts stay in place as null entries, so the array always has three slots in the order
    // role, category, rating, which equals and hashCode rely on.
    return new Object[]{m_roleUid != null ? m_roleUid.unwrap() : null, m_categoryUid != null ? m_categoryUid.unwrap() : null, m_ratingUid != null ? m_ratingUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Keys of another type never compare equal, even with the same unwrapped values, because of
    // the instanceof test.
    return obj instanceof UcCapturePlanCompanyKey && Arrays.equals(unwrap(), ((UcCapturePlanCompanyKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Prints the class name followed by the unwrapped parts in the bracketed form of
    // Arrays.toString.
    return "UcCapturePlanCompanyKey" + Arrays.toString(unwrap());
  }
}
