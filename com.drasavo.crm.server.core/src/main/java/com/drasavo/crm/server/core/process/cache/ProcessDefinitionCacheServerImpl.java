/*
 * Server cache that layers a per-transaction change set (ProcessDefinitionCacheTransactionMember)
 * over a single global ProcessDefinitionCacheImpl owned by this instance. Every write goes only to
 * the transaction member, which is created and registered with the current Scout transaction on
 * the first write. Reads consult that member first and fall back to the global cache, so a
 * transaction sees its own uncommitted changes. The member's commit callback takes the publish
 * lock and copies its entries into the global cache. Every method that reaches
 * getTransactionMember must run inside a Scout transaction.
 */
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionData;
import com.drasavo.crm.shared.core.process.cache.IProcessDefinitionCacheImpl;
import com.drasavo.crm.shared.core.process.cache.PartitionLanguageComposite;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCacheBean;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCacheImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;

public class ProcessDefinitionCacheServerImpl implements IProcessDefinitionCacheImpl {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessDefinitionCacheImpl.class);

  private final IProcessDefinitionCacheImpl m_globalCacheImpl;
  private final ITransactionalCacheLockingStrategy m_lockingStrategy;

  public ProcessDefinitionCacheServerImpl(ITransactionalCacheLockingStrategy lockingStrategy) {
    m_lockingStrategy = lockingStrategy;
    m_globalCacheImpl = new ProcessDefinitionCacheImpl(null);
  }

  public ITransactionalCacheLockingStrategy getLockingStrategy() {
    return m_lockingStrategy;
  }

  protected ProcessDefinitionCacheTransactionMember ensureTransactionMember() {
    ProcessDefinitionCacheTransactionMember m = getTransactionMember();
    if (m == null) {
      // The callback unlocks in finally, so an exception while merging cannot leave the publish
      // lock held.
      m = createTransactionMember(new ITransactionalCacheCommitCallback<ProcessDefinitionCacheTransactionMember>() {
        @Override
        public void publishTransactionLocalChanges(ProcessDefinitionCacheTransactionMember transactionMember) {
          ProcessDefinitionCacheServerImpl.this.getLockingStrategy().lockOnPublish();
          try {
            ProcessDefinitionCacheServerImpl.this.publishTransactionLocalChanges(transactionMember);
          }
          finally {
            ProcessDefinitionCacheServerImpl.this.getLockingStrategy().unlockOnPublish();
          }
        }
      });
      // If registration fails, only a warning is logged; the member is still returned and receives
      // the caller's write.
      try {
        ThreadContext.getTransaction().registerMember(m);
      }
      catch (ProcessingException e) {
        LOG.warn("Error while registering transaction member, possibly the transaction has been cancelled", e);
      }
    }
    return m;
  }

  protected ProcessDefinitionCacheTransactionMember getTransactionMember() {
    ITransaction t = ThreadContext.getTransaction();
    // Outside a transaction this fails fast; inside one, a null member just means no local changes
    // yet, which every read method treats as "use the global cache".
    if (t == null) {
      throw new IllegalStateException("not inside a scout transaction (ServerJob.schedule)");
    }
    ProcessDefinitionCacheTransactionMember m = (ProcessDefinitionCacheTransactionMember) t.getMember(ProcessDefinitionCacheTransactionMember.TRANSACTION_MEMBER_ID);
    return m;
  }

  protected ProcessDefinitionCacheTransactionMember createTransactionMember(ITransactionalCacheCommitCallback<ProcessDefinitionCacheTransactionMember> commitCallback) {
    return new ProcessDefinitionCacheTransactionMember(commitCallback);
  }

  protected void publishTransactionLocalChanges(ProcessDefinitionCacheTransactionMember transactionMember) {
    // Each entry maps a partition/language key to its locally touched processes; the global cache
    // is updated entry by entry.
    for (Map.Entry<PartitionLanguageComposite, Map<Uid, ProcessDefinitionCacheBean>> entry : transactionMember.entrySet()) {
      Map<Uid, ProcessDefinitionCacheBean> uidToProcessDefMap = entry.getValue();
      PartitionLanguageComposite plc = entry.getKey();
      for (Map.Entry<Uid, ProcessDefinitionCacheBean> e : uidToProcessDefMap.entrySet()) {
        Uid processUid = e.getKey();
        ProcessDefinitionCacheBean processDefCacheBean = e.getValue();
        // A null bean in the member is a removal marker written by removeProcessUids or clear.
        if (processDefCacheBean == null) {
          //remove
          m_globalCacheImpl.removeProcessUids(plc, new Uid[]{processUid});
        }
        else {
          //add or overwrite
          ProcessDefinitionCacheBean globalProcessDefCacheBean = m_globalCacheImpl.getProcessDefinitionCacheBean(plc, processUid);
          // A process unknown globally receives the local bean object itself.
          if (globalProcessDefCacheBean == null) {
            m_globalCacheImpl.setProcessDefinitionCacheBean(plc, processDefCacheBean);
          }
          else {
            //merge local with global cache
            globalProcessDefCacheBean.setProcessData(processDefCacheBean.getProcessData());
            // The merge overwrites same-Uid entries but keeps global entries missing locally:
            // global steps {A,B} merged with local {B',C} give {A,B',C}, so publishing never
            // deletes steps or transitions.
            globalProcessDefCacheBean.getStepDataMap().putAll(processDefCacheBean.getStepDataMap());
            globalProcessDefCacheBean.getTransitionDataMap().putAll(processDefCacheBean.getTransitionDataMap());
          }
        }
      }
    }
  }

  @Override
  public boolean isEmpty(PartitionLanguageComposite plc) {
    ProcessDefinitionCacheTransactionMember tm = getTransactionMember();
    if (tm != null) {
      // Empty only when neither the local changes nor the global cache hold anything for this key.
      if (tm.isEmpty(plc) && m_globalCacheImpl.isEmpty(plc)) {
        return true;
      }
      return false;
    }
    else {
      return m_globalCacheImpl.isEmpty(plc);
    }
  }

  @Override
  public Set<PartitionLanguageComposite> partitionLanguageCompositeKeySet() {
    ProcessDefinitionCacheTransactionMember tm = getTransactionMember();
    if (tm != null) {
      // The global key set is copied before the union, so addAll never alters the global cache's
      // own set.
      Set<PartitionLanguageComposite> overallKeySet = new HashSet<PartitionLanguageComposite>(m_globalCacheImpl.partitionLanguageCompositeKeySet());
      overallKeySet.addAll(tm.keySet());
      return overallKeySet;
    }
    else {
      return m_globalCacheImpl.partitionLanguageCompositeKeySet();
    }
  }

  public IProcessData getProcessData(PartitionLanguageComposite plc, Uid processUid) {
    ProcessDefinitionCacheBean cacheBean = getProcessDefinitionCacheBean(plc, processUid);
    if (cacheBean != null) {
      return cacheBean.getProcessData();
    }
    return null;
  }

  /**
   * Returns null both when the process has no bean and when its bean has no step with stepUid;
   * process and transition lookups behave the same way.
   */
  public IProcessStepData getProcessStepData(PartitionLanguageComposite plc, Uid processUid, Uid stepUid) {
    ProcessDefinitionCacheBean cacheBean = getProcessDefinitionCacheBean(plc, processUid);
    if (cacheBean != null) {
      return cacheBean.getStepDataMap().get(stepUid);
    }
    return null;
  }

  public ProcessStepTransitionData getProcessStepTransitionData(PartitionLanguageComposite plc, Uid processUid, Uid transitionUid) {
    ProcessDefinitionCacheBean cacheBean = getProcessDefinitionCacheBean(plc, processUid);
    if (cacheBean != null) {
      return cacheBean.getTransitionDataMap().get(transitionUid);
    }
    return null;
  }

  @Override
  public ProcessDefinitionCacheBean getProcessDefinitionCacheBean(PartitionLanguageComposite plc, Uid processUid) {
    ProcessDefinitionCacheTransactionMember tm = getTransactionMember();
    if (tm != null) {
      Map<Uid, ProcessDefinitionCacheBean> uidToProcessDefMap = tm.get(plc);
      // containsKey is used instead of a null check, so a local removal marker hides the global
      // bean and the transaction sees null before commit.
      if ((uidToProcessDefMap != null && uidToProcessDefMap.containsKey(processUid))) {
        //tm-cache does even contain empty/null entries
        return uidToProcessDefMap.get(processUid);
      }
    }
    return m_globalCacheImpl.getProcessDefinitionCacheBean(plc, processUid);
  }

  @Override
  public void setProcessDefinitionCacheBean(PartitionLanguageComposite plc, ProcessDefinitionCacheBean cacheBean) {
    ProcessDefinitionCacheTransactionMember tm = ensureTransactionMember();
    tm.setProcessDefinitionCacheBean(plc, cacheBean);
  }

  @Override
  public void removeProcessUids(PartitionLanguageComposite plc, Uid... processUids) {
    ProcessDefinitionCacheTransactionMember tm = ensureTransactionMember();
    // A null key removes the Uids under every partition/language key known locally or globally.
    if (plc == null) {
      tm.removeProcessUids(partitionLanguageCompositeKeySet(), processUids);
    }
    else {
      tm.removeProcessUids(Collections.singleton(plc), processUids);
    }
  }

  /**
   * Discards local changes, then writes a removal marker for each process of each global key, so
   * the global cache is emptied only when the transaction publishes.
   */
  public void clear() {
    ProcessDefinitionCacheTransactionMember tm = ensureTransactionMember();
    tm.clear();
    Set<PartitionLanguageComposite> plcKeySet = m_globalCacheImpl.partitionLanguageCompositeKeySet();
    for (PartitionLanguageComposite plc : plcKeySet) {
      Set<Uid> processUids = m_globalCacheImpl.getProcessUids(plc);
      tm.removeProcessUids(Collections.singleton(plc), processUids.toArray(new Uid[]{}));
    }
  }

  @Override
  public Set<Uid> getProcessUids(PartitionLanguageComposite plc) {
    ProcessDefinitionCacheTransactionMember tm = getTransactionMember();
    if (tm != null) {
      Map<Uid, ProcessDefinitionCacheBean> map = tm.get(plc);
      // Without a local map for this key the global set is returned as is; otherwise a new set
      // holding the union of local and global Uids is built.
      if (map != null) {
        Set<Uid> overallSet = new HashSet<Uid>(map.keySet());
        overallSet.addAll(m_globalCacheImpl.getProcessUids(plc));
        return overallSet;
      }
      //tm does not contain given plc yet
    }
    return m_globalCacheImpl.getProcessUids(plc);
  }

  /**
   * Delta maps are only applied to the transaction member; the global cache sees them when the
   * transaction publishes.
   */
  public void applyDeltaMaps(PartitionLanguageComposite plc, Map<Uid, IProcessData> processDataDeltaMap, Map<Uid, IProcessStepData> stepDataDeltaMap, Map<Uid, ProcessStepTransitionData> transitionDataDeltaMap, Map<Uid, Uid> stepUidToProcessUidMap) {
    ProcessDefinitionCacheTransactionMember tm = ensureTransactionMember();
    tm.applyDeltaMaps(plc, processDataDeltaMap, stepDataDeltaMap, transitionDataDeltaMap, stepUidToProcessUidMap);
  }

}
