/*
 * Holds one transaction's pending permission-cache changes in a map from user id to collection,
 * where a null value means the user was removed. The transaction commits it only when the map has
 * entries, and phase two hands the whole member to the callback given at construction. Rollback
 * discards the entries.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;

public class CorePermissionCacheTransactionMember extends AbstractTransactionMember {
  /**
   * The simple class name is the id under which the server cache finds this member in the
   * transaction.
   */
  public static final String TRANSACTION_MEMBER_ID=CorePermissionCacheTransactionMember.class.getSimpleName();

  private final ITransactionalCacheCommitCallback<CorePermissionCacheTransactionMember> m_commitCallback;
  private final Map<String,CorePermissionCollection> m_map;

  public CorePermissionCacheTransactionMember(ITransactionalCacheCommitCallback<CorePermissionCacheTransactionMember> commitCallback){
    super(TRANSACTION_MEMBER_ID);
    m_commitCallback=commitCallback;
    m_map=new HashMap<String,CorePermissionCollection>();
  }

  public CorePermissionCollection get(String userId){
    return m_map.get(userId);
  }

  public Set<Map.Entry<String,CorePermissionCollection>> entrySet(){
    return m_map.entrySet();
  }

  public boolean containsKey(Object key){
    return m_map.containsKey(key);
  }

  void put(String userId,CorePermissionCollection col){
    m_map.put(userId,col);
  }

  /**
   * Skips removal markers, so a user removed in this transaction is not listed.
   */
  public Set<String> keySet(){
    Set<String> resultSet=new HashSet<>();
    for(Map.Entry<String,CorePermissionCollection> entry:m_map.entrySet()){
      if(entry.getValue()!=null){
        resultSet.add(entry.getKey());
      }
    }
    return resultSet;
  }

  public int size(){
    return m_map.size();
  }

  public void remove(String userId){
    // Stores null instead of deleting, so the removal lasts until commit and hides the global
    // entry.
    m_map.put(userId,null);
  }

  public void clear(){
    m_map.clear();
  }

  @Override
  public boolean needsCommit(){
    // Removal markers count, so a transaction with only removals still publishes.
    return !m_map.isEmpty();
  }

  @Override
  public boolean commitPhase1(){
    // Nothing is checked before publishing, so this vote is always yes.
    return true;
  }

  @Override
  public void commitPhase2(){
    m_commitCallback.publishTransactionLocalChanges(this);
  }

  @Override
  public void release(){
  }

  @Override
  public void rollback(){
    m_map.clear();
  }
}
