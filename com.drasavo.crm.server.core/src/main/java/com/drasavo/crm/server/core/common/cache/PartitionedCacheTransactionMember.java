/*
 * Holds one transaction's uncommitted changes to a partitioned cache: a set of removed item
 * classes and a map of newly put values per key. The cache implementation reads through it before
 * the global cache, extends the key set with it, and at commit phase 2 it hands itself to the
 * commit callback for publishing; rollback discards both collections.
 */
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;

public class PartitionedCacheTransactionMember<S> extends AbstractTransactionMember {

  private final Set<Class<? extends S>> m_removedItemClassSet;
  private final Map<PartitionedCacheKey<S>, PartitionedCacheValue<S>> m_differenceMap;
  private final ITransactionalCacheCommitCallback<PartitionedCacheTransactionMember<S>> m_commitCallback;

  public static String getTransactionMemberId(String transactionMemberId) {
    // Example: identifier MyCacheService gives the member id
    // PartitionedCacheTransactionMember#MyCacheService.
    return PartitionedCacheTransactionMember.class.getSimpleName() + "#" + transactionMemberId;
  }

  public PartitionedCacheTransactionMember(String transactionMemberIdentifier, ITransactionalCacheCommitCallback<PartitionedCacheTransactionMember<S>> commitCallback) {
    super(getTransactionMemberId(transactionMemberIdentifier));
    m_differenceMap = new HashMap<PartitionedCacheKey<S>, PartitionedCacheValue<S>>();
    m_removedItemClassSet = new HashSet<Class<? extends S>>();
    m_commitCallback = commitCallback;
  }

  /**
   * @return true if this transaction member holds a changed value for that key or has removed its item class
   */
  public boolean containsDataFor(PartitionedCacheKey<S> key) {
    // A removed item class counts as data even without a new value, so getDataFor then returns
    // null and hides the global entry.
    if (m_removedItemClassSet.contains(key.getItemClass()) || m_differenceMap.containsKey(key)) {
      return true;
    }
    return false;
  }

  public PartitionedCacheValue<S> getDataFor(PartitionedCacheKey<S> key) {
    return m_differenceMap.get(key);
  }

  public void putPartitionedCacheValue(PartitionedCacheKey<S> key, PartitionedCacheValue<S> value) {
    m_differenceMap.put(key, value);
  }

  public void removeItemClass(Class<? extends S> itemClass) {
    // A null class is ignored.
    if (itemClass == null) {
      return;
    }
    // A class may have several keys, one per language and partition; all of its pending values are
    // dropped before the removal is recorded.
    for (Iterator<PartitionedCacheKey<S>> it = m_differenceMap.keySet().iterator(); it.hasNext();) {
      PartitionedCacheKey<S> key = it.next();
      if (key.getItemClass().equals(itemClass)) {
        it.remove();
      }
    }
    removeItemClassInternal(itemClass);
  }

  protected void removeItemClassInternal(Class<? extends S> itemClass) {
    m_removedItemClassSet.add(itemClass);
  }

  public void clearItemClasses() {
    m_differenceMap.clear();
    m_removedItemClassSet.clear();
  }

  /**
   * Returns the live entry set of the map, not a copy.
   */
  public Set<Map.Entry<PartitionedCacheKey<S>, PartitionedCacheValue<S>>> differenceMapEntrySet() {
    return m_differenceMap.entrySet();
  }

  /**
   * Returns the live set, not a copy.
   */
  public Set<Class<? extends S>> getRemovedItemClassSet() {
    return m_removedItemClassSet;
  }

  public void applyChangesToKeySet(Set<PartitionedCacheKey<S>> liveKeySet) {
    // Modifies the given set in place: keys of removed classes go first, then every key with a
    // pending value is added back.
    for (Iterator<PartitionedCacheKey<S>> iterator = liveKeySet.iterator(); iterator.hasNext();) {
      PartitionedCacheKey<S> liveKey = iterator.next();
      if (m_removedItemClassSet.contains(liveKey.getItemClass())) {
        iterator.remove();
      }
    }
    for (Map.Entry<PartitionedCacheKey<S>, PartitionedCacheValue<S>> entry : m_differenceMap.entrySet()) {
      liveKeySet.add(entry.getKey());
    }
  }

  public boolean needsCommit() {
    // Pending values or removed item classes trigger a commit.
    return !m_differenceMap.isEmpty() || !m_removedItemClassSet.isEmpty();
  }

  public boolean commitPhase1() {
    // Always votes to commit; there is nothing to check before publishing.
    return true;
  }

  public void commitPhase2() {
    // Publishing to the global cache happens only here, after all members passed phase 1.
    m_commitCallback.publishTransactionLocalChanges(this);
  }

  public void rollback() {
    // Discards all pending changes so nothing reaches the global cache.
    m_differenceMap.clear();
    m_removedItemClassSet.clear();
  }

  /**
   * Nothing to release; the collections are not cleared here.
   */
  public void release() {
  }

}
