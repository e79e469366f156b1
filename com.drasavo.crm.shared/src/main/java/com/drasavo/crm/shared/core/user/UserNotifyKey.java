/*
 * Composite key linking a user to an item of any root key type. It is built from raw longs by
 * create or from typed parts by createEx, which returns null only when both parts are null. For
 * raw input, toRootKey rebuilds the item key from a type id and a value through DomainRegistry.
 * Equality, hashing and toString use the unwrapped array of user value, item type id and item
 * value.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Arrays;

/**
 * Key made of userKey, itemKey.
 */
public final class UserNotifyKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserNotifyKey.class, 274799453L, "UserNotify", "UserNotifys");
  private final UserKey m_userKey;
  private final IDomainRootKey m_itemKey;

  private UserNotifyKey(UserKey userKey, IDomainRootKey itemKey) {
    m_userKey = userKey;
    m_itemKey = itemKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserNotifyKey create(Long userKey, Long itemKeyTypeId, Long itemKey) {
    // A user value of 0 or null gives a null user part, but the key is still built when the item
    // part resolves.
    return createEx(UserKey.create(userKey), toRootKey(itemKeyTypeId, itemKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserNotifyKey createEx(UserKey userKey, IDomainRootKey itemKey) {
    if (userKey == null && itemKey == null) {
      return null;
    }
    return new UserNotifyKey(userKey, itemKey);
  }

  /**
   * Returns null when no descriptor is found for the type id or when the value is null. Otherwise
   * the descriptor builds the key, and the cast throws ClassCastException if that key is not an
   * IDomainRootKey.
   */
  private static IDomainRootKey toRootKey(Long typeId, Long value) {
    IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(typeId);
    return desc != null && value != null ? (IDomainRootKey) desc.newInstance(value) : null;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The item's type id sits between the two values, so keys whose items share a number but have
    // descriptors with different ids compare unequal.
    return new Object[]{m_userKey != null ? m_userKey.unwrap() : null, m_itemKey != null ? m_itemKey.getDescriptor().getKeyId() : null, m_itemKey != null ? m_itemKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserNotifyKey && Arrays.equals(unwrap(), ((UserNotifyKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserNotifyKey" + Arrays.toString(unwrap());
  }
}
