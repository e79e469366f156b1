/*
 * Immutable list-entry key combining a UcProcessInfoKey item key with an AttributeValueKey. It
 * also serves as an IListKey over UcProcessInfoKey. unwrap places the item key's two raw values
 * next to the value key's raw value, giving a three-element array that equality, hashing and
 * toString rely on.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.IListKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeValueKey.
 */
public final class UcProcessInfoListKey implements IListKey<UcProcessInfoKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcProcessInfoListKey.class, 724109313L, "UcProcessInfoList", "UcProcessInfoLists");

  private final UcProcessInfoKey m_itemKey;
  private final AttributeValueKey m_attributeValueKey;

  private UcProcessInfoListKey(UcProcessInfoKey itemKey, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcProcessInfoListKey create(Long itemKeyProcessUid, Long itemKeyAttributeUid, Long attributeValueKey) {
    // The two item-key Longs are first combined by UcProcessInfoKey.create, which returns null
    // when both converted Uids are null; createEx then returns null only if that result and the
    // converted value key are both null.
    return createEx(UcProcessInfoKey.create(itemKeyProcessUid, itemKeyAttributeUid), AttributeValueKey.create(attributeValueKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcProcessInfoListKey createEx(UcProcessInfoKey itemKey, AttributeValueKey attributeValueKey) {
    if (itemKey == null && attributeValueKey == null) {
      return null;
    }
    return new UcProcessInfoListKey(itemKey, attributeValueKey);
  }

  public UcProcessInfoKey getItemKey() {
    return m_itemKey;
  }

  /**
   * Shortcut into the item key; it returns null when the key was built with only a value key.
   */
  public Uid getAttributeUid() {
    return m_itemKey != null ? m_itemKey.getAttributeUid() : null;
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
    // Flattening avoids a nested array, which Arrays.equals would compare by identity; if the
    // parts unwrap to 7, 9 and 11, toString gives UcProcessInfoListKey[7, 9, 11].
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap()[0] : null, m_itemKey != null ? m_itemKey.unwrap()[1] : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcProcessInfoListKey && Arrays.equals(unwrap(), ((UcProcessInfoListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcProcessInfoListKey" + Arrays.toString(unwrap());
  }
}
