/*
 * Layers a per-transaction overlay on a process-wide permission cache. Reads check the current
 * transaction's member first and fall back to the global cache. Writes and removals only touch the
 * member, which records each removal as a null value. When the transaction commits, the member's
 * callback takes the locking strategy's publish lock and copies the entries into the global cache,
 * deleting keys whose value is null. Every cache method needs a current Scout transaction, because
 * looking up the member throws otherwise.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.common.security.CorePermissionCacheImpl;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheImpl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;

public class CorePermissionCacheServerImpl implements ICorePermissionCacheImpl {
  private static final IScoutLogger LOG=ScoutLogManager.getLogger(CorePermissionCacheServerImpl.class);
  private final ITransactionalCacheLockingStrategy m_lockingStrategy;
  private final ICorePermissionCacheImpl m_globalCacheImpl;

  public CorePermissionCacheServerImpl(ITransactionalCacheLockingStrategy lockingStrategy){
    m_lockingStrategy=lockingStrategy;
    // The global cache is created once here, and within this class only
    // publishTransactionLocalChanges writes to it.
    m_globalCacheImpl=new CorePermissionCacheImpl(null);
  }

  public ITransactionalCacheLockingStrategy getLockingStrategy(){
    return m_lockingStrategy;
  }

  @Override
  public CorePermissionCollection get(String userId){
    CorePermissionCacheTransactionMember tm=getTransactionMember();
    // A key that is present with a null value is a removal made earlier in this transaction, so
    // null is returned instead of the global entry.
    if(tm!=null&&tm.containsKey(userId)){
      return tm.get(userId);
    }
    return m_globalCacheImpl.get(userId);
  }

  @Override
  public void put(String userId,CorePermissionCollection col){
    CorePermissionCacheTransactionMember tm=ensureTransactionMember();
    tm.put(userId,col);
  }

  @Override
  public Set<String> keySet(){
    CorePermissionCacheTransactionMember tm=getTransactionMember();
    if(tm!=null){
      // The union holds the keys that have non-null values in the member plus every key of the
      // global cache.
      Set<String> overallSet=new HashSet<>(tm.keySet());
      overallSet.addAll(m_globalCacheImpl.keySet());
      return overallSet;
    }
    return m_globalCacheImpl.keySet();
  }

  @Override
  public void remove(String userId){
    CorePermissionCacheTransactionMember tm=ensureTransactionMember();
    tm.remove(userId);
  }

  /**
   * Empties the local overlay, then writes a null marker for each user now in the global cache.
   * After commit every one of them is deleted globally, and until then get returns null for them
   * in this transaction.
   */
  public void clear(){
    // transaction member
    CorePermissionCacheTransactionMember tm=ensureTransactionMember();
    tm.clear();
    // global cache impl
    Set<String> userIds=m_globalCacheImpl.keySet();
    for(String userId:userIds){
      tm.remove(userId);
    }
  }

  /**
   * Returns the existing member, or creates one and registers it with the current transaction so
   * that later calls in the same transaction find it by its id.
   */
  protected CorePermissionCacheTransactionMember ensureTransactionMember(){
    CorePermissionCacheTransactionMember m=getTransactionMember();
    if(m==null){
      m=createTransactionMember(new ITransactionalCacheCommitCallback<CorePermissionCacheTransactionMember>(){
        @Override
        public void publishTransactionLocalChanges(CorePermissionCacheTransactionMember transactionMember){
          // publish under the lock of the locking strategy
          getLockingStrategy().lockOnPublish();
          try{
            CorePermissionCacheServerImpl.this.publishTransactionLocalChanges(transactionMember);
          }finally{
            getLockingStrategy().unlockOnPublish();
          }
        }
      });
      // If registration fails, the warning is logged and the unregistered member is still
      // returned, so the caller's write goes into it without an exception.
      try{
        ThreadContext.getTransaction().registerMember(m);
      }catch(ProcessingException e){
        LOG.warn("Error while registering transaction member, possibly the transaction has been cancelled",e);
      }
    }
    return m;
  }

  /**
   * Throws IllegalStateException when the thread has no transaction, and returns null when no
   * member has been registered yet.
   */
  protected CorePermissionCacheTransactionMember getTransactionMember(){
    ITransaction t=ThreadContext.getTransaction();
    if(t==null){
      throw new IllegalStateException("not inside a scout transaction (ServerJob.schedule)");
    }
    CorePermissionCacheTransactionMember m=(CorePermissionCacheTransactionMember)t.getMember(CorePermissionCacheTransactionMember.TRANSACTION_MEMBER_ID);
    return m;
  }

  protected CorePermissionCacheTransactionMember createTransactionMember(ITransactionalCacheCommitCallback<CorePermissionCacheTransactionMember> commitCallback){
    return new CorePermissionCacheTransactionMember(commitCallback);
  }

  /**
   * Null values are removal markers. For example, an entry u1→null deletes u1 from the global
   * cache, while u2→collection replaces u2's global entry.
   */
  protected void publishTransactionLocalChanges(CorePermissionCacheTransactionMember transactionMember){
    for(Map.Entry<String,CorePermissionCollection> entry:transactionMember.entrySet()){
      if(entry.getValue()==null){
        m_globalCacheImpl.remove(entry.getKey());
      }
      else{
        m_globalCacheImpl.put(entry.getKey(),entry.getValue());
      }
    }
  }
}
