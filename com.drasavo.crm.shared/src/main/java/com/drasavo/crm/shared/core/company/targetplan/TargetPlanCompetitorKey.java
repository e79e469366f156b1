/*
 * Immutable composite key pairing a target plan key with a company key. Equality, hashing and
 * toString are all derived from unwrap, so keys built by either factory compare by their parts'
 * raw values alone.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of targetPlanKey, companyKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class TargetPlanCompetitorKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor shared by every instance and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TargetPlanCompetitorKey.class, 159084984L, "TargetPlanCompetitor", "TargetPlanCompetitors");

  private final TargetPlanKey m_targetPlanKey;
  private final CompanyKey m_companyKey;

  private TargetPlanCompetitorKey(TargetPlanKey targetPlanKey, CompanyKey companyKey) {
    m_targetPlanKey = targetPlanKey;
    m_companyKey = companyKey;
  }

  public static TargetPlanCompetitorKey createEx(TargetPlanKey targetPlanKey, CompanyKey companyKey) {
    return new TargetPlanCompetitorKey(targetPlanKey, companyKey);
  }

  /**
   * Both parts are built from raw longs. For example, create(7, 42) equals
   * createEx(TargetPlanKey.create(7), CompanyKey.create(42)), because equals compares the
   * unwrapped values.
   */
  public static TargetPlanCompetitorKey create(long targetPlanKey, long companyKey) {
    return new TargetPlanCompetitorKey(TargetPlanKey.create(targetPlanKey), CompanyKey.create(companyKey));
  }

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part unwraps to a null slot, so the array length stays two and the other methods need
    // no null checks of their own.
    return new Object[]{m_targetPlanKey != null ? m_targetPlanKey.unwrap() : null, m_companyKey != null ? m_companyKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // An object of any other class is never equal, even if its unwrapped values match, because of
    // the instanceof test.
    return obj instanceof TargetPlanCompetitorKey && Arrays.deepEquals(unwrap(), ((TargetPlanCompetitorKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
