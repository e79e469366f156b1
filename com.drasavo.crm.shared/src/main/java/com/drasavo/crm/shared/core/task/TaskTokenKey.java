/*
 * Immutable composite key pairing a task key with a token string. Both factories always build a
 * key, even from null parts, and hash code, equality and text all come from the unwrapped pair.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;
import java.util.Arrays;

/**
 * Key made of itemKey, tokenClean; its raw values (see {@link #create}) are those of its parts.
 */
public final class TaskTokenKey implements ITokenKey<TaskKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TaskTokenKey.class, 645958315L, "TaskToken", "TaskTokens");

  private final TaskKey m_itemKey;
  private final String m_tokenClean;

  private TaskTokenKey(TaskKey itemKey, String tokenClean) {
    m_itemKey = itemKey;
    m_tokenClean = tokenClean;
  }

  /**
   * Unlike TaskListKey.createEx there is no all-null check, so createEx(null, null) returns a key
   * whose two parts are null.
   */
  public static TaskTokenKey createEx(TaskKey itemKey, String tokenClean) {
    return new TaskTokenKey(itemKey, tokenClean);
  }

  public static TaskTokenKey create(long itemKey, String tokenClean) {
    // The long is boxed and passed to TaskKey.create, so an item key of 0 gives a null item part;
    // create(0, "abc") unwraps to [null, abc].
    return new TaskTokenKey(TaskKey.create(itemKey), tokenClean);
  }

  public TaskKey getItemKey() {
    return m_itemKey;
  }

  public String getTokenClean() {
    return m_tokenClean;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The token string goes into the array unchanged, so keys differing only in case or spacing
    // are not equal.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_tokenClean};
  }

  @Override
  public int hashCode() {
    // deepHashCode and deepEquals also walk nested arrays element by element, so hash code and
    // equality agree for any unwrapped content.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TaskTokenKey && Arrays.deepEquals(unwrap(), ((TaskTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
