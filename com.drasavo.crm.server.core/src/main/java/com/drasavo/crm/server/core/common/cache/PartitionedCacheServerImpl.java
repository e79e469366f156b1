/*
 * Cache storage that isolates each Scout transaction: reads consult the current transaction's
 * PartitionedCacheTransactionMember first and fall back to a global cache, while every write goes
 * only to that member. The member is created and registered on the first write and, in commit
 * phase 2, calls back into this class, which applies removals and then new values to the global
 * cache while the locking strategy's publish lock is held. Every access requires a current Scout
 * transaction.
 */
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;

public class PartitionedCacheServerImpl<S> implements IPartitionedCacheImpl<S> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PartitionedCacheServerImpl.class);

  /**
   * Used to derive the member id looked up in the transaction, so each instance with a distinct
   * identifier has its own member per transaction.
   */
  private final String m_transactionMemberIdentifier;
  private final IPartitionedCacheImpl<S> m_globalCacheImpl;
  private final ITransactionalCacheLockingStrategy m_lockingStrategy;

  public PartitionedCacheServerImpl(String transactionMemberIdentifier, ITransactionalCacheLockingStrategy lockingStrategy) {
    m_transactionMemberIdentifier = transactionMemberIdentifier;
    m_globalCacheImpl = createGlobalCacheImpl();
    m_lockingStrategy = lockingStrategy;
  }

  protected IPartitionedCacheImpl<S> createGlobalCacheImpl() {
    return new PartitionedCacheImpl<S>(null);
  }

  @Override
  public PartitionedCacheValue<S> getPartitionedCacheValue(PartitionedCacheKey<S> key) {
    // Transaction-local data wins: a removed item class yields null here even if the global cache
    // still has a value for the key.
    PartitionedCacheTransactionMember<S> tm = getTransactionMember();
    if (tm != null && tm.containsDataFor(key)) {
      return tm.getDataFor(key);
    }
    return m_globalCacheImpl.getPartitionedCacheValue(key);
  }

  @Override
  public void putPartitionedCacheValue(PartitionedCacheKey<S> key, PartitionedCacheValue<S> value) {
    // Writes never reach the global cache directly; other transactions see them only after this
    // one commits.
    PartitionedCacheTransactionMember<S> tm = ensureTransactionMember();
    tm.putPartitionedCacheValue(key, value);
  }

  @Override
  public void removeItemClass(Class<? extends S> itemClass) {
    PartitionedCacheTransactionMember<S> tm = ensureTransactionMember();
    tm.removeItemClass(itemClass);
  }

  public void clearItemClasses() {
    // Drops this transaction's pending changes, then marks every item class currently in the
    // global cache as removed, so reads in this transaction see an empty cache and the commit
    // clears those classes globally.
    PartitionedCacheTransactionMember<S> tm = ensureTransactionMember();
    tm.clearItemClasses();
    Set<PartitionedCacheKey<S>> keySet = m_globalCacheImpl.partitionedCacheKeySet();
    for (PartitionedCacheKey<S> key : keySet) {
      tm.removeItemClass(key.getItemClass());
    }
  }

  @Override
  public Set<PartitionedCacheKey<S>> partitionedCacheKeySet() {
    PartitionedCacheTransactionMember<S> tm = getTransactionMember();
    Set<PartitionedCacheKey<S>> globalKeySet = m_globalCacheImpl.partitionedCacheKeySet();
    if (tm == null) {
      return globalKeySet;
    }
    // Copies the global set so the member's changes do not alter it. Example: global keys A and B,
    // class A removed and key C put in this transaction gives B and C.
    Set<PartitionedCacheKey<S>> keySet = new HashSet<PartitionedCacheKey<S>>(globalKeySet);
    tm.applyChangesToKeySet(keySet);
    return keySet;
  }

  public String getTransactionMemberIdentifier() {
    return m_transactionMemberIdentifier;
  }

  protected IPartitionedCacheImpl<S> getGlobalCacheImpl() {
    return m_globalCacheImpl;
  }

  /**
   * ensures that the thread local transaction contains an instance of {@code PartitionedCacheTransactionMember}
   * for this cache impl.
   *
   * @return Returns an existing or a new instance of {@code PartitionedCacheTransactionMember}.
   */
  protected PartitionedCacheTransactionMember<S> ensureTransactionMember() {
    PartitionedCacheTransactionMember<S> m = getTransactionMember();
    if (m == null) {
      // The callback runs in commit phase 2 and wraps publishing in lockOnPublish and
      // unlockOnPublish, releasing the lock in finally even if publishing throws.
      m = createTransactionMember(new ITransactionalCacheCommitCallback<PartitionedCacheTransactionMember<S>>() {
        @Override
        public void publishTransactionLocalChanges(PartitionedCacheTransactionMember<S> transactionMember) {
          getLockingStrategy().lockOnPublish();
          try {
            PartitionedCacheServerImpl.this.publishTransactionLocalChanges(transactionMember);
          }
          finally {
            getLockingStrategy().unlockOnPublish();
          }
        }
      });
      try {
        ThreadContext.getTransaction().registerMember(m);
      }
      catch (ProcessingException e) {
        LOG.warn("Error while registering transaction member, possibly the transaction has been cancelled", e);
      }
    }
    return m;
  }

  @SuppressWarnings("unchecked")
  protected PartitionedCacheTransactionMember<S> getTransactionMember() {
    ITransaction t = ThreadContext.getTransaction();
    if (t == null) {
      // Thrown for every read and write outside a transaction, since transaction-local state
      // cannot be kept there.
      throw new IllegalStateException("not inside a scout transaction (ServerJob.schedule)");
    }
    // Returns null when no member has been registered for this identifier in the current
    // transaction.
    PartitionedCacheTransactionMember<S> m = (PartitionedCacheTransactionMember<S>) t.getMember(PartitionedCacheTransactionMember.getTransactionMemberId(m_transactionMemberIdentifier));
    return m;
  }

  protected PartitionedCacheTransactionMember<S> createTransactionMember(ITransactionalCacheCommitCallback<PartitionedCacheTransactionMember<S>> commitCallback) {
    return new PartitionedCacheTransactionMember<S>(m_transactionMemberIdentifier, commitCallback);
  }

  public ITransactionalCacheLockingStrategy getLockingStrategy() {
    return m_lockingStrategy;
  }

  protected void publishTransactionLocalChanges(PartitionedCacheTransactionMember<S> transactionMember) {
    // Removals are applied before values: removeItemClass already dropped earlier pending values
    // of a removed class, so any value still pending was put after the removal and must survive
    // it.
    for (Class<? extends S> itemClass : transactionMember.getRemovedItemClassSet()) {
      m_globalCacheImpl.removeItemClass(itemClass);
    }
    for (Map.Entry<PartitionedCacheKey<S>, PartitionedCacheValue<S>> entry : transactionMember.differenceMapEntrySet()) {
      m_globalCacheImpl.putPartitionedCacheValue(entry.getKey(), entry.getValue());
    }
  }
}
