/*
 * Keeps a newly built user map local to one server transaction. At commit phase 2 it passes itself
 * to the callback, which UserMapService uses to copy the map into the shared cache. Until then,
 * code in the same transaction reads this local map.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;

import java.util.Map;

import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;

public class UserMapCacheTransactionMember extends AbstractTransactionMember {

  public static final String TRANSACTION_MEMBER_ID = UserMapCacheTransactionMember.class.getSimpleName();

  private Map<String, UserBean> m_globalUserMap;
  private final ITransactionalCacheCommitCallback<UserMapCacheTransactionMember> m_commitCallback;

  public UserMapCacheTransactionMember(ITransactionalCacheCommitCallback<UserMapCacheTransactionMember> commitCallback) {
    super(TRANSACTION_MEMBER_ID);
    m_commitCallback = commitCallback;
  }

  public Map<String, UserBean> getGlobalUserMap() {
    return m_globalUserMap;
  }

  public void setGlobalUserMap(Map<String, UserBean> globalUserMap) {
    // Null is rejected, so needsCommit returning true means a map has actually been set.
    if (globalUserMap == null) {
      throw new IllegalArgumentException("user map must not be null");
    }
    m_globalUserMap = globalUserMap;
  }

  @Override
  public boolean needsCommit() {
    if (m_globalUserMap != null) {
      return true;
    }
    return false;
  }

  @Override
  public boolean commitPhase1() {
    return true;
  }

  @Override
  public void commitPhase2() {
    // Publishing happens only here, after every member has passed phase 1, so a transaction that
    // fails leaves the shared cache unchanged.
    m_commitCallback.publishTransactionLocalChanges(this);
  }

  @Override
  public void rollback() {
    // Clears the map object that was handed in, in place; it was never published, so other readers
    // are not affected.
    if (m_globalUserMap != null) {
      m_globalUserMap.clear();
    }
  }

  @Override
  public void release() {
  }

}
