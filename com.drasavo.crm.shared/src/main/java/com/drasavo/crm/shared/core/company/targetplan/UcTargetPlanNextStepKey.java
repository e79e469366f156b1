/*
 * Composite domain key of three Uids in the order attribute, analysis, role, the reverse of the
 * role-first order TargetPlanUtility takes. Its final fields are set once by either factory.
 * equals, hashCode and toString all work on the unwrapped raw values, so two keys with the same
 * raw values act as equal in sets and maps.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of attributeUid, analysisUid, roleUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class UcTargetPlanNextStepKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcTargetPlanNextStepKey.class, 431309801L, "UcTargetPlanNextStep", "UcTargetPlanNextSteps");

  private final Uid m_attributeUid;
  private final Uid m_analysisUid;
  private final Uid m_roleUid;

  private UcTargetPlanNextStepKey(Uid attributeUid, Uid analysisUid, Uid roleUid) {
    m_attributeUid = attributeUid;
    m_analysisUid = analysisUid;
    m_roleUid = roleUid;
  }

  public static UcTargetPlanNextStepKey createEx(Uid attributeUid, Uid analysisUid, Uid roleUid) {
    return new UcTargetPlanNextStepKey(attributeUid, analysisUid, roleUid);
  }

  /**
   * Each Uid is built from its raw number alone, with null as the second argument, while createEx
   * keeps Uids exactly as the caller built them.
   */
  public static UcTargetPlanNextStepKey create(long attributeUid, long analysisUid, long roleUid) {
    return new UcTargetPlanNextStepKey(Uid.create(attributeUid, (Long) null), Uid.create(analysisUid, (Long) null), Uid.create(roleUid, (Long) null));
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public Uid getAnalysisUid() {
    return m_analysisUid;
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
    // Always three entries in attribute, analysis, role order; a null part gives a null entry
    // rather than an exception.
    return new Object[]{m_attributeUid != null ? m_attributeUid.unwrap() : null, m_analysisUid != null ? m_analysisUid.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcTargetPlanNextStepKey && Arrays.deepEquals(unwrap(), ((UcTargetPlanNextStepKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Prints the simple class name before the bracketed raw values, with a null part shown as
    // null.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
