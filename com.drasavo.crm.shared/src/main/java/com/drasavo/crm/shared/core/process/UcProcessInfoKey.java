/*
 * Immutable composite domain key for a process Uid combined with an attribute Uid, built only
 * through the static factories. A key exists when at least one Uid is non-null. unwrap reduces it
 * to the two raw values, and equality, hashing and the string form all follow from that array, so
 * keys built from equal raw values are equal.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of processUid, attributeUid.
 */
public final class UcProcessInfoKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcProcessInfoKey.class, 298559914L, "UcProcessInfo", "UcProcessInfos");

  private final Uid m_processUid;
  private final Uid m_attributeUid;

  private UcProcessInfoKey(Uid processUid, Uid attributeUid) {
    m_processUid = processUid;
    m_attributeUid = attributeUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcProcessInfoKey create(Long processUid, Long attributeUid) {
    // Both Longs go through Uid.create before createEx applies its null check to the converted
    // Uids.
    return createEx(Uid.create(processUid, (Long) null), Uid.create(attributeUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcProcessInfoKey createEx(Uid processUid, Uid attributeUid) {
    if (processUid == null && attributeUid == null) {
      return null;
    }
    return new UcProcessInfoKey(processUid, attributeUid);
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Element order is process, then attribute; UcProcessInfoListKey reads positions 0 and 1 of
    // this array, so reordering here changes that class too.
    return new Object[]{m_processUid != null ? m_processUid.unwrap() : null, m_attributeUid != null ? m_attributeUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcProcessInfoKey && Arrays.equals(unwrap(), ((UcProcessInfoKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcProcessInfoKey" + Arrays.toString(unwrap());
  }
}
