/*
 * Composite domain key that links two codes under an attribute mapping, with three raw Longs in
 * order. Both factories return null when all parts are null. The getters turn the first two
 * positions back into uids and the third into an AttributeMappingKey.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a uc uc (uc1Uid, uc2Uid, attributeMappingKey).
 */
public final class UcUcKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcUcKey.class, 44211427L, "Uc Uc", "Uc Ucs");

  /**
   * Private, so the order of the values is fixed by create.
   */
  private UcUcKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static UcUcKey create(Long uc1Uid, Long uc2Uid, Long attributeMappingKey) {
    // Only the all-null case is rejected; create(1L, null, null) still makes a key.
    if (uc1Uid == null && uc2Uid == null && attributeMappingKey == null) {
      return null;
    }
    return new UcUcKey(uc1Uid, uc2Uid, attributeMappingKey);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static UcUcKey createEx(Uid uc1Uid, Uid uc2Uid, AttributeMappingKey attributeMappingKey) {
    if (uc1Uid == null && uc2Uid == null && attributeMappingKey == null) {
      return null;
    }
    // The attribute mapping key is stored as a raw value, the same as the two uids.
    return create(rawOf(uc1Uid), rawOf(uc2Uid), rawOf(attributeMappingKey));
  }

  public Uid getUc1Uid() {
    // Gives null for a null or zero stored id, with the code type left unknown.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public Uid getUc2Uid() {
    return Uid.create((Long) getValue(1), (Long) null);
  }

  public AttributeMappingKey getAttributeMappingKey() {
    // Position 2 holds a raw value, which getKey rebuilds as an AttributeMappingKey.
    return getKey(2, AttributeMappingKey.class);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
