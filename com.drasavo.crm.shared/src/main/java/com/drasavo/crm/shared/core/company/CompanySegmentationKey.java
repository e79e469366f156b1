/*
 * Immutable composite key pairing a CompanyKey with a segmentation Uid, built only through its two
 * static factories. unwrap maps each part to its raw value or null. hashCode, equals and toString
 * all derive from that array, so equality follows the raw values, not the identity of the parts.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of companyKey, segmentationUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanySegmentationKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanySegmentationKey.class, 664403754L, "CompanySegmentation", "CompanySegmentations");

  private final CompanyKey m_companyKey;
  private final Uid m_segmentationUid;

  private CompanySegmentationKey(CompanyKey companyKey, Uid segmentationUid) {
    m_companyKey = companyKey;
    m_segmentationUid = segmentationUid;
  }

  /**
   * Stores the given parts unchecked; a null part is allowed and shows up as null in unwrap.
   */
  public static CompanySegmentationKey createEx(CompanyKey companyKey, Uid segmentationUid) {
    return new CompanySegmentationKey(companyKey, segmentationUid);
  }

  /**
   * Wraps raw longs into the parts; the (Long) cast types the null argument for overload
   * selection.
   */
  public static CompanySegmentationKey create(long companyKey, long segmentationUid) {
    return new CompanySegmentationKey(CompanyKey.create(companyKey), Uid.create(segmentationUid, (Long) null));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public Uid getSegmentationUid() {
    return m_segmentationUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_segmentationUid != null ? m_segmentationUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  /**
   * A CompanyPartitionKey holding the same raw values is never equal to this key, because the
   * instanceof check fails first.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof CompanySegmentationKey && Arrays.deepEquals(unwrap(), ((CompanySegmentationKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
