/*
 * Immutable composite key made of a task key, an attribute Uid and an attribute value key. Both
 * factories end in createEx, which returns null when every part is null. Equality, hash code and
 * text all work on the unwrapped raw values of the parts, so two keys built separately from the
 * same values are equal.
 */
package com.drasavo.crm.shared.core.task;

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
public final class TaskListKey implements IListKey<TaskKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TaskListKey.class, 218987274L, "TaskList", "TaskLists");

  private final TaskKey m_itemKey;
  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private TaskListKey(TaskKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static TaskListKey create(Long itemKey, Long attributeUid, Long attributeValueKey) {
    // Each raw value is converted first; TaskKey.create turns null or 0 into a null key, so an
    // item key of 0 gives a key whose item part is null.
    return createEx(TaskKey.create(itemKey), Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static TaskListKey createEx(TaskKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // A key with no part set is treated as absent; any single non-null part is enough to build
    // one, so partial keys are possible.
    if (itemKey == null && attributeUid == null && attributeValueKey == null) {
      return null;
    }
    return new TaskListKey(itemKey, attributeUid, attributeValueKey);
  }

  public TaskKey getItemKey() {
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
    // Each part is replaced by its own unwrap() result, with null kept for a missing part;
    // hashCode, equals and toString all use this array.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Derived from the same unwrapped array that equals compares, which keeps hash code and
    // equality consistent.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Only another TaskListKey can be equal, even if a key of a different type unwraps to the same
    // values.
    return obj instanceof TaskListKey && Arrays.equals(unwrap(), ((TaskListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "TaskListKey" + Arrays.toString(unwrap());
  }
}
