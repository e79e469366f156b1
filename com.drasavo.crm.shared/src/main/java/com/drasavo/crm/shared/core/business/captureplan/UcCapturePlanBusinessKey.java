/*
 * Composite domain key made of an attribute Uid and an AttributeValueKey. The constructor is
 * private, so instances come only from createEx, directly or through create, which wraps raw Long
 * values first; createEx returns null when both parts are null, so no key with only null parts is
 * ever built. Equality, hash code and text all work on the array from unwrap, so two keys whose
 * unwrapped parts are equal behave as one key in hash maps and sets.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of attributeUid, attributeValueKey.
 */
public final class UcCapturePlanBusinessKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor is shared by every instance and is what getDescriptor returns.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcCapturePlanBusinessKey.class, 460038316L, "UcCapturePlanBusiness", "UcCapturePlanBusinesss");

  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private UcCapturePlanBusinessKey(Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcCapturePlanBusinessKey create(Long attributeUid, Long attributeValueKey) {
    // The (Long) cast selects the Uid.create overload with a Long second argument; a bare null
    // could also fit the overload taking a Class, as the code types use.
    return createEx(Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcCapturePlanBusinessKey createEx(Uid attributeUid, AttributeValueKey attributeValueKey) {
    if (attributeUid == null && attributeValueKey == null) {
      return null;
    }
    return new UcCapturePlanBusinessKey(attributeUid, attributeValueKey);
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public AttributeValueKey getAttributeValueKey() {
    return m_attributeValueKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A missing part becomes a null entry, so a key with only an attribute Uid unwraps to a
    // two-element array ending in null.
    return new Object[]{m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test keeps keys of other types unequal even when their unwrapped values
    // match.
    return obj instanceof UcCapturePlanBusinessKey && Arrays.equals(unwrap(), ((UcCapturePlanBusinessKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcCapturePlanBusinessKey" + Arrays.toString(unwrap());
  }
}
