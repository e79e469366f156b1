/*
 * Composite list key tying a PersonKey item to an attribute Uid and an AttributeValueKey.
 * Equality, hash code and text all come from unwrap, the array of the three parts' raw values.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IListKey;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeUid, attributeValueKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonListKey implements IListKey<PersonKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonListKey.class, 164441735L, "PersonList", "PersonLists");

  private final PersonKey m_itemKey;
  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private PersonListKey(PersonKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * Keeps the typed parts exactly as passed, nulls included.
   */
  public static PersonListKey createEx(PersonKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return new PersonListKey(itemKey, attributeUid, attributeValueKey);
  }

  /**
   * Converts three raw longs into parts; a raw 0 itemKey gives a null item, since PersonKey.create
   * maps 0 to null. The (Long) cast fixes the type of the null second argument so the call binds
   * to the Uid.create overload taking a Long.
   */
  public static PersonListKey create(long itemKey, long attributeUid, long attributeValueKey) {
    return new PersonListKey(PersonKey.create(itemKey), Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  public PersonKey getItemKey() {
    return m_itemKey;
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
    // Each null part becomes a null entry in its own position, so keys that differ only in which
    // part is null stay distinct.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Hashing the same array that equals compares keeps equal keys at equal hash codes.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Arrays.deepEquals compares nested arrays by content, so a part whose raw value is itself an
    // array still matches an equal copy.
    return obj instanceof PersonListKey && Arrays.deepEquals(unwrap(), ((PersonListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Prints the simple class name followed by the bracketed raw values, for example
    // PersonListKey[null, ...] when the item is null.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
