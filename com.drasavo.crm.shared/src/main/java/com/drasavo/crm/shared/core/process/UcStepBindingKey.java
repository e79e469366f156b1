/*
 * Immutable composite domain key linking a parameter index of one step Uid to a parameter index of
 * a source step Uid, shaped like StepBindingDynamicKey but with Uids in place of case step keys.
 * The factories return null when both step Uids are null, whatever the indexes. unwrap yields four
 * values that drive equals, hashCode and toString.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of stepUid, paramIndex, srcStepUid, srcParamIndex.
 */
public final class UcStepBindingKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcStepBindingKey.class, 622257777L, "UcStepBinding", "UcStepBindings");

  private final Uid m_stepUid;
  private final int m_paramIndex;
  private final Uid m_srcStepUid;
  private final int m_srcParamIndex;

  private UcStepBindingKey(Uid stepUid, int paramIndex, Uid srcStepUid, int srcParamIndex) {
    m_stepUid = stepUid;
    m_paramIndex = paramIndex;
    m_srcStepUid = srcStepUid;
    m_srcParamIndex = srcParamIndex;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcStepBindingKey create(Long stepUid, int paramIndex, Long srcStepUid, int srcParamIndex) {
    // Both Longs are wrapped by Uid.create before the null test, while the int indexes pass
    // through unchanged.
    return createEx(Uid.create(stepUid, (Long) null), paramIndex, Uid.create(srcStepUid, (Long) null), srcParamIndex);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcStepBindingKey createEx(Uid stepUid, int paramIndex, Uid srcStepUid, int srcParamIndex) {
    // Only the Uids are checked since int indexes cannot be null; createEx(null, 0, null, 0) and
    // createEx(null, 4, null, 2) both return null.
    if (stepUid == null && srcStepUid == null) {
      return null;
    }
    return new UcStepBindingKey(stepUid, paramIndex, srcStepUid, srcParamIndex);
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public int getParamIndex() {
    return m_paramIndex;
  }

  public Uid getSrcStepUid() {
    return m_srcStepUid;
  }

  public int getSrcParamIndex() {
    return m_srcParamIndex;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The indexes are boxed and take part in equality, so two keys with the same Uids but
    // srcParamIndex 0 and 1 are different keys.
    return new Object[]{m_stepUid != null ? m_stepUid.unwrap() : null, m_paramIndex, m_srcStepUid != null ? m_srcStepUid.unwrap() : null, m_srcParamIndex};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcStepBindingKey && Arrays.equals(unwrap(), ((UcStepBindingKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcStepBindingKey" + Arrays.toString(unwrap());
  }
}
