/*
 * Serializable cache key whose equality and hash are built from item class, language uid and
 * partition uid. Any of the three may be null, and two nulls count as equal.
 */
package com.drasavo.crm.shared.core.common.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Key of an item in a partitioned cache: the item class, the language (may be null) and the partition.
 */
public class PartitionedCacheKey<S> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Class<? extends S> m_itemClass;
  private final Uid m_languageUid;
  private final Uid m_partitionUid;

  public PartitionedCacheKey(Class<? extends S> itemClass, Uid languageUid, Uid partitionUid) {
    m_itemClass = itemClass;
    m_languageUid = languageUid;
    m_partitionUid = partitionUid;
  }

  public Class<? extends S> getItemClass() {
    return m_itemClass;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  @Override
  public int hashCode() {
    // Uses the class name's hash, which stays the same across JVMs, unlike the identity hash of
    // Class. The partition part is multiplied by 31 so that swapped values hash differently: with
    // language a and partition b the result is a^31b, which differs from b^31a.
    return (m_itemClass != null ? m_itemClass.getName().hashCode() : 0) ^ (m_languageUid != null ? m_languageUid.hashCode() : 0) ^ (m_partitionUid != null ? 31 * m_partitionUid.hashCode() : 0);
  }

  @Override
  public boolean equals(Object obj) {
    // Checked against the raw type, so keys with different type arguments can still be equal.
    if (!(obj instanceof PartitionedCacheKey)) {
      return false;
    }
    PartitionedCacheKey<?> o = (PartitionedCacheKey<?>) obj;
    return eq(m_itemClass, o.m_itemClass) && eq(m_languageUid, o.m_languageUid) && eq(m_partitionUid, o.m_partitionUid);
  }

  private static boolean eq(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public String toString() {
    return "PartitionedCacheKey[" + (m_itemClass != null ? m_itemClass.getName() : null) + ", language " + m_languageUid + ", partition " + m_partitionUid + "]";
  }
}
