/*
 * Composite key of a case step key and an integer parameter index. The step part is required, and
 * equality, hashing and text all go through unwrap.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of caseStepKey, paramIndex.
 */
public final class CaseStepOutputKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CaseStepOutputKey.class, 104333464L, "CaseStepOutput", "CaseStepOutputs");

  private final CaseStepKey m_caseStepKey;
  /**
   * Primitive, so it cannot be null and every int value is accepted.
   */
  private final int m_paramIndex;

  private CaseStepOutputKey(CaseStepKey caseStepKey, int paramIndex) {
    m_caseStepKey = caseStepKey;
    m_paramIndex = paramIndex;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CaseStepOutputKey create(Long caseStepKey, int paramIndex) {
    return createEx(CaseStepKey.create(caseStepKey), paramIndex);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CaseStepOutputKey createEx(CaseStepKey caseStepKey, int paramIndex) {
    // Only the step part decides: create(0L, 3) gets null from CaseStepKey.create(0), so the
    // result is null whatever the index.
    if (caseStepKey == null) {
      return null;
    }
    return new CaseStepOutputKey(caseStepKey, paramIndex);
  }

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public int getParamIndex() {
    return m_paramIndex;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The index is boxed to Integer, so two keys match only when both the unwrapped step value and
    // the index are equal.
    return new Object[]{m_caseStepKey != null ? m_caseStepKey.unwrap() : null, m_paramIndex};
  }

  @Override
  public int hashCode() {
    // Uses the same array as equals, which keeps hash and equality consistent.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CaseStepOutputKey && Arrays.equals(unwrap(), ((CaseStepOutputKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "CaseStepOutputKey" + Arrays.toString(unwrap());
  }
}
