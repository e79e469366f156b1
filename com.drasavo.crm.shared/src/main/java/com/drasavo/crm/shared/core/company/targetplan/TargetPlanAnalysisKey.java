/*
 * Immutable composite key pairing a target plan key with an analysis uid. Equality, hashing and
 * the text form all go through unwrap, so two keys match exactly when the raw values of their
 * parts match.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of targetPlanKey, analysisUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class TargetPlanAnalysisKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared descriptor that getDescriptor returns for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TargetPlanAnalysisKey.class, 758902747L, "TargetPlanAnalysis", "TargetPlanAnalysiss");

  private final TargetPlanKey m_targetPlanKey;
  private final Uid m_analysisUid;

  private TargetPlanAnalysisKey(TargetPlanKey targetPlanKey, Uid analysisUid) {
    m_targetPlanKey = targetPlanKey;
    m_analysisUid = analysisUid;
  }

  public static TargetPlanAnalysisKey createEx(TargetPlanKey targetPlanKey, Uid analysisUid) {
    return new TargetPlanAnalysisKey(targetPlanKey, analysisUid);
  }

  /**
   * Builds both parts from raw longs. The analysis uid is created with a null Long as its second
   * argument, whereas createEx keeps the parts it is given.
   */
  public static TargetPlanAnalysisKey create(long targetPlanKey, long analysisUid) {
    return new TargetPlanAnalysisKey(TargetPlanKey.create(targetPlanKey), Uid.create(analysisUid, (Long) null));
  }

  public TargetPlanKey getTargetPlanKey() {
    return m_targetPlanKey;
  }

  public Uid getAnalysisUid() {
    return m_analysisUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null slot rather than throwing, so the array always has two entries;
    // for example, a key with only the plan set unwraps to its plan's raw value followed by null.
    return new Object[]{m_targetPlanKey != null ? m_targetPlanKey.unwrap() : null, m_analysisUid != null ? m_analysisUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // The deep variants compare nested arrays element by element, so parts that unwrap to arrays
    // still hash and compare by content.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TargetPlanAnalysisKey && Arrays.deepEquals(unwrap(), ((TargetPlanAnalysisKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
