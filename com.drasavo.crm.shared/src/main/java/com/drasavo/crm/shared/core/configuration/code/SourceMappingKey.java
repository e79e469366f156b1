/*
 * Composite domain key of a source mapping with three raw values in a fixed order: the system uid
 * as a Long, the attribute mapping key as a Long, and the external number as a String. Both
 * factories return null when every part is null. The getters rebuild typed parts from the stored
 * positions.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a source mapping (systemUid, attributeMappingKey, extNo).
 */
public final class SourceMappingKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(SourceMappingKey.class, 968824140L, "Source Mapping", "Source Mappings");

  /**
   * Private, so keys come only from the factories, which keep the order that the getters index
   * into.
   */
  private SourceMappingKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static SourceMappingKey create(Long systemUid, Long attributeMappingKey, String extNo) {
    if (systemUid == null && attributeMappingKey == null && extNo == null) {
      return null;
    }
    // Null is returned only if all three parts are null; for example, create(null, null, "A1")
    // still returns a key.
    return new SourceMappingKey(systemUid, attributeMappingKey, extNo);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static SourceMappingKey createEx(Uid systemUid, AttributeMappingKey attributeMappingKey, String extNo) {
    if (systemUid == null && attributeMappingKey == null && extNo == null) {
      return null;
    }
    // Converts the typed parts to raw values and passes them to create, which repeats the all-null
    // check.
    return create(rawOf(systemUid), rawOf(attributeMappingKey), extNo);
  }

  public Uid getSystemUid() {
    // Uid.create returns null for a null or zero id. It is given no code type, but an interned uid
    // keeps any type id it already had.
    return Uid.create((Long) getValue(0), (Long) null);
  }

  public AttributeMappingKey getAttributeMappingKey() {
    return getKey(1, AttributeMappingKey.class);
  }

  public String getExtNo() {
    return (String) getValue(2);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
