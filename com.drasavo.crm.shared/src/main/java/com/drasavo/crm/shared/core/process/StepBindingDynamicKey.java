/*
 * Immutable composite domain key linking a parameter index of one case step to a parameter index
 * of a source case step. Instances come only from the static factories, which refuse a key whose
 * two step keys are both null. unwrap flattens the parts into raw values, and equals, hashCode and
 * toString all work from that array, so two keys match when their raw parts match.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import java.util.Arrays;

/**
 * Key made of caseStepKey, paramIndex, srcCaseStepKey, srcParamIndex.
 */
public final class StepBindingDynamicKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * One descriptor instance is shared by every key of this type and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(StepBindingDynamicKey.class, 889784736L, "StepBindingDynamic", "StepBindingDynamics");

  private final CaseStepKey m_caseStepKey;
  private final int m_paramIndex;
  private final CaseStepKey m_srcCaseStepKey;
  private final int m_srcParamIndex;

  /**
   * Private so that the null check in createEx cannot be bypassed.
   */
  private StepBindingDynamicKey(CaseStepKey caseStepKey, int paramIndex, CaseStepKey srcCaseStepKey, int srcParamIndex) {
    m_caseStepKey = caseStepKey;
    m_paramIndex = paramIndex;
    m_srcCaseStepKey = srcCaseStepKey;
    m_srcParamIndex = srcParamIndex;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static StepBindingDynamicKey create(Long caseStepKey, int paramIndex, Long srcCaseStepKey, int srcParamIndex) {
    // Converts each raw Long with CaseStepKey.create before the null check, so the result depends
    // on what that factory returns for each input.
    return createEx(CaseStepKey.create(caseStepKey), paramIndex, CaseStepKey.create(srcCaseStepKey), srcParamIndex);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static StepBindingDynamicKey createEx(CaseStepKey caseStepKey, int paramIndex, CaseStepKey srcCaseStepKey, int srcParamIndex) {
    // Only the two step keys are tested because int indexes can never be null; for example,
    // createEx(null, 3, null, 5) returns null and the indexes are dropped.
    if (caseStepKey == null && srcCaseStepKey == null) {
      return null;
    }
    return new StepBindingDynamicKey(caseStepKey, paramIndex, srcCaseStepKey, srcParamIndex);
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public int getParamIndex() {
    return m_paramIndex;
  }

  public CaseStepKey getSrcCaseStepKey() {
    return m_srcCaseStepKey;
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
    // The ints are boxed into the array, so keys with the same step keys but paramIndex 1 and 2
    // give different arrays and are unequal.
    return new Object[]{m_caseStepKey != null ? m_caseStepKey.unwrap() : null, m_paramIndex, m_srcCaseStepKey != null ? m_srcCaseStepKey.unwrap() : null, m_srcParamIndex};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof StepBindingDynamicKey && Arrays.equals(unwrap(), ((StepBindingDynamicKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "StepBindingDynamicKey" + Arrays.toString(unwrap());
  }
}
