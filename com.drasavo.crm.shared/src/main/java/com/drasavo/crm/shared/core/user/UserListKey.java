/*
 * Composite key of a user list entry made of an item user key, an attribute Uid and an attribute
 * value key. It is built from raw database longs by create or from typed parts by createEx, and
 * both paths end in createEx. createEx returns null only when every part is null, so a non-null
 * key may still hold null parts. Equality, hashing and toString all work on the array from unwrap,
 * so two keys match exactly when their unwrapped parts match element by element.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.IListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeUid, attributeValueKey.
 */
public final class UserListKey implements IListKey<UserKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserListKey.class, 1016627267L, "UserList", "UserLists");
  private final UserKey m_itemKey;
  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private UserListKey(UserKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserListKey create(Long itemKey, Long attributeUid, Long attributeValueKey) {
    // UserKey.create turns an item value of 0 or null into a null part, so create(0L, a, b) and
    // create(null, a, b) give keys that compare equal.
    return createEx(UserKey.create(itemKey), Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserListKey createEx(UserKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // Any single non-null part is enough to build a key; only the all-null case yields null
    // instead of an empty key.
    if (itemKey == null && attributeUid == null && attributeValueKey == null) {
      return null;
    }
    return new UserListKey(itemKey, attributeUid, attributeValueKey);
  }

  public UserKey getItemKey() {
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
    // A null part becomes a null entry instead of failing, so equals and hashCode also work on
    // partly filled keys.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserListKey && Arrays.equals(unwrap(), ((UserListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserListKey" + Arrays.toString(unwrap());
  }
}
