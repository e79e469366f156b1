/*
 * Immutable two-part domain key linking a step uid to a linked step uid. Order matters, so (A, B)
 * and (B, A) are different keys unless A equals B. The factories return null only when both parts
 * are null. Equality, hash and text form are computed from unwrap(), the raw values in step,
 * linked-step order.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of stepUid, linkedStepUid.
 */
public final class UcStepStepKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * Constant descriptor returned by getDescriptor(), with this key's numeric id and singular and
   * plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcStepStepKey.class, 647180627L, "UcStepStep", "UcStepSteps");

  private final Uid m_stepUid;
  private final Uid m_linkedStepUid;

  private UcStepStepKey(Uid stepUid, Uid linkedStepUid) {
    m_stepUid = stepUid;
    m_linkedStepUid = linkedStepUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcStepStepKey create(Long stepUid, Long linkedStepUid) {
    return createEx(Uid.create(stepUid, (Long) null), Uid.create(linkedStepUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcStepStepKey createEx(Uid stepUid, Uid linkedStepUid) {
    // Null only for all-null input. A key with just the linked step set is still created.
    if (stepUid == null && linkedStepUid == null) {
      return null;
    }
    return new UcStepStepKey(stepUid, linkedStepUid);
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public Uid getLinkedStepUid() {
    return m_linkedStepUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Nulls are kept in place, so a key whose stepUid is absent unwraps to [null, linkedValue].
    return new Object[]{m_stepUid != null ? m_stepUid.unwrap() : null, m_linkedStepUid != null ? m_linkedStepUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over the unwrapped values, matching equals. A new array is built on every
    // call.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcStepStepKey && Arrays.equals(unwrap(), ((UcStepStepKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcStepStepKey" + Arrays.toString(unwrap());
  }
}
