/*
 * Immutable composite key of a business and a category code. Only the static factories build it,
 * and they return null rather than a key with both parts null. Equality, hash code and text come
 * from unwrap, so keys with equal unwrapped parts are equal however they were made.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of businessKey, categoryUid.
 */
public final class CapturePlanEvaluationKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared by every instance and handed out by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CapturePlanEvaluationKey.class, 582567632L, "CapturePlanEvaluation", "CapturePlanEvaluations");

  private final BusinessKey m_businessKey;
  private final Uid m_categoryUid;

  private CapturePlanEvaluationKey(BusinessKey businessKey, Uid categoryUid) {
    m_businessKey = businessKey;
    m_categoryUid = categoryUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CapturePlanEvaluationKey create(Long businessKey, Long categoryUid) {
    // Wraps both raw values, the category Uid with a null second argument, then lets createEx
    // decide whether a key exists.
    return createEx(BusinessKey.create(businessKey), Uid.create(categoryUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CapturePlanEvaluationKey createEx(BusinessKey businessKey, Uid categoryUid) {
    // Example: createEx(null, aCategory) returns a key whose unwrap is null followed by the
    // category value; only with both parts null is the result null.
    if (businessKey == null && categoryUid == null) {
      return null;
    }
    return new CapturePlanEvaluationKey(businessKey, categoryUid);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public Uid getCategoryUid() {
    return m_categoryUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Always two elements, business first, with null standing in for a missing part at its own
    // position.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_categoryUid != null ? m_categoryUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Because the class is final, instanceof admits only this class, which keeps equals symmetric
    // and in step with hashCode.
    return obj instanceof CapturePlanEvaluationKey && Arrays.equals(unwrap(), ((CapturePlanEvaluationKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "CapturePlanEvaluationKey" + Arrays.toString(unwrap());
  }
}
