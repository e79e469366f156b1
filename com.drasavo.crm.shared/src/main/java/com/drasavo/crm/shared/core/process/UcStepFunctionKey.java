/*
 * Immutable two-part domain key that pairs a step uid with a function uid. The static factories
 * accept raw Long values or Uid objects and return null when every part is null. Any key they
 * build therefore has at least one part set. hashCode, equals and toString all go through
 * unwrap(), so keys compare by what each part's unwrap() returns, in step-then-function order.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of stepUid, functionUid.
 */
public final class UcStepFunctionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor returned by getDescriptor(). Its numeric id and its singular and plural names are
   * fixed here and shared by every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcStepFunctionKey.class, 868648296L, "UcStepFunction", "UcStepFunctions");

  private final Uid m_stepUid;
  private final Uid m_functionUid;

  private UcStepFunctionKey(Uid stepUid, Uid functionUid) {
    m_stepUid = stepUid;
    m_functionUid = functionUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcStepFunctionKey create(Long stepUid, Long functionUid) {
    // Each raw Long is wrapped with Uid.create and a null second argument. The all-null check is
    // left to createEx.
    return createEx(Uid.create(stepUid, (Long) null), Uid.create(functionUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcStepFunctionKey createEx(Uid stepUid, Uid functionUid) {
    // Only the case where both parts are null yields null. A key with a single part set is still
    // built, with the other part left null.
    if (stepUid == null && functionUid == null) {
      return null;
    }
    return new UcStepFunctionKey(stepUid, functionUid);
  }

  public Uid getStepUid() {
    return m_stepUid;
  }

  public Uid getFunctionUid() {
    return m_functionUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part stays as a null slot rather than being dropped, so a key holding only a step uid
    // unwraps to [stepValue, null]. hashCode, equals and toString rely on this fixed position
    // order.
    return new Object[]{m_stepUid != null ? m_stepUid.unwrap() : null, m_functionUid != null ? m_functionUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test comes first, so null, or a key of another class with the same raw
    // values, is never equal to this one.
    return obj instanceof UcStepFunctionKey && Arrays.equals(unwrap(), ((UcStepFunctionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcStepFunctionKey" + Arrays.toString(unwrap());
  }
}
