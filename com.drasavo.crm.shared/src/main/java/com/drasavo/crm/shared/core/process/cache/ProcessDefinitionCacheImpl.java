/*
 * In-memory store for the process definition cache, built from an outer map keyed by partition and
 * language and an inner map from process uid to ProcessDefinitionCacheBean. Every method that
 * touches the maps is synchronized on this instance, and key sets are returned as copies. Reads
 * return null when either map level is missing. Writes go through ensureMap and ensureBean, which
 * create the inner map or an empty bean on demand. applyDeltaMaps merges fresh process, step and
 * transition data into beans, placing steps and transitions by their owning process uid.
 */
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process definition cache held in memory (synchronized maps).
 */
public class ProcessDefinitionCacheImpl implements IProcessDefinitionCacheImpl {
  private final ITransactionalCacheLockingStrategy m_lockingStrategy;
  /**
   * The outer key is the partition and language, and each inner map holds one bean per process
   * uid. Both are plain HashMaps, guarded only by this class's synchronized methods.
   */
  private final Map<PartitionLanguageComposite, Map<Uid, ProcessDefinitionCacheBean>> m_cache = new HashMap<PartitionLanguageComposite, Map<Uid, ProcessDefinitionCacheBean>>();

  public ProcessDefinitionCacheImpl(ITransactionalCacheLockingStrategy lockingStrategy) {
    m_lockingStrategy = lockingStrategy;
  }

  @Override
  public ITransactionalCacheLockingStrategy getLockingStrategy() {
    return m_lockingStrategy;
  }

  @Override
  public synchronized boolean isEmpty(PartitionLanguageComposite plc) {
    Map<Uid, ProcessDefinitionCacheBean> map = m_cache.get(plc);
    // A slice that was never created and one whose processes were all removed both count as empty.
    return map == null || map.isEmpty();
  }

  @Override
  public synchronized Set<PartitionLanguageComposite> partitionLanguageCompositeKeySet() {
    // Returns a copy of the keys, so AbstractProcessDefinitionCacheService.removeFromCache can
    // loop over it while calling removeProcessUids without a ConcurrentModificationException.
    return new HashSet<PartitionLanguageComposite>(m_cache.keySet());
  }

  @Override
  public IProcessData getProcessData(PartitionLanguageComposite plc, Uid processUid) {
    ProcessDefinitionCacheBean bean = getProcessDefinitionCacheBean(plc, processUid);
    return bean != null ? bean.getProcessData() : null;
  }

  @Override
  public synchronized IProcessStepData getProcessStepData(PartitionLanguageComposite plc, Uid processUid, Uid stepUid) {
    ProcessDefinitionCacheBean bean = getProcessDefinitionCacheBean(plc, processUid);
    return bean != null ? bean.getStepDataMap().get(stepUid) : null;
  }

  @Override
  public synchronized ProcessStepTransitionData getProcessStepTransitionData(PartitionLanguageComposite plc, Uid processUid, Uid transitionUid) {
    ProcessDefinitionCacheBean bean = getProcessDefinitionCacheBean(plc, processUid);
    return bean != null ? bean.getTransitionDataMap().get(transitionUid) : null;
  }

  @Override
  public synchronized ProcessDefinitionCacheBean getProcessDefinitionCacheBean(PartitionLanguageComposite plc, Uid processUid) {
    Map<Uid, ProcessDefinitionCacheBean> map = m_cache.get(plc);
    // Null when the slice or the process is not cached. Nothing is created on a read.
    return map != null ? map.get(processUid) : null;
  }

  @Override
  public synchronized void setProcessDefinitionCacheBean(PartitionLanguageComposite plc, ProcessDefinitionCacheBean cacheBean) {
    // Stored under the bean's own process uid, so any bean already held for that uid is replaced.
    ensureMap(plc).put(cacheBean.getProcessUid(), cacheBean);
  }

  @Override
  public synchronized void removeProcessUids(PartitionLanguageComposite plc, Uid... processUids) {
    Map<Uid, ProcessDefinitionCacheBean> map = m_cache.get(plc);
    // An unknown slice or a null array does nothing, and uids missing from the map are ignored.
    // The inner map stays registered even after it becomes empty.
    if (map == null || processUids == null) {
      return;
    }
    for (Uid uid : processUids) {
      map.remove(uid);
    }
  }

  @Override
  public synchronized void clear() {
    m_cache.clear();
  }

  @Override
  public synchronized Set<Uid> getProcessUids(PartitionLanguageComposite plc) {
    Map<Uid, ProcessDefinitionCacheBean> map = m_cache.get(plc);
    // Always a new set, empty for an unknown slice, so callers never get null or the live key set.
    return map != null ? new HashSet<Uid>(map.keySet()) : new HashSet<Uid>();
  }

  @Override
  public synchronized void applyDeltaMaps(PartitionLanguageComposite plc, Map<Uid, IProcessData> processDataDeltaMap, Map<Uid, IProcessStepData> stepDataDeltaMap, Map<Uid, ProcessStepTransitionData> transitionDataDeltaMap, Map<Uid, Uid> stepUidToProcessUidMap) {
    if (processDataDeltaMap != null) {
      for (Map.Entry<Uid, IProcessData> e : processDataDeltaMap.entrySet()) {
        // Replaces the process data of an existing bean while keeping its steps and transitions,
        // or creates the bean if none exists.
        ensureBean(plc, e.getKey()).setProcessData(e.getValue());
      }
    }
    if (stepDataDeltaMap != null) {
      for (Map.Entry<Uid, IProcessStepData> e : stepDataDeltaMap.entrySet()) {
        // A step is placed by looking up its owning process. If it has no entry in
        // stepUidToProcessUidMap, or that map is null, it is skipped. For example, step S7 mapped
        // to process P2 goes into P2's step map, and P2's bean is created with null data if it
        // does not exist yet.
        Uid processUid = stepUidToProcessUidMap != null ? stepUidToProcessUidMap.get(e.getKey()) : null;
        if (processUid != null) {
          ensureBean(plc, processUid).getStepDataMap().put(e.getKey(), e.getValue());
        }
      }
    }
    if (transitionDataDeltaMap != null) {
      for (Map.Entry<Uid, ProcessStepTransitionData> e : transitionDataDeltaMap.entrySet()) {
        // Transitions are looked up in the same step-to-process map by their own uid, so a
        // transition is stored only if that map has an entry for it.
        Uid processUid = stepUidToProcessUidMap != null ? stepUidToProcessUidMap.get(e.getKey()) : null;
        if (processUid != null) {
          ensureBean(plc, processUid).getTransitionDataMap().put(e.getKey(), e.getValue());
        }
      }
    }
  }

  /**
   * Returns the slice's inner map, creating and registering an empty one if needed. Every caller
   * here is synchronized, so the map is only touched under this instance's lock.
   */
  private Map<Uid, ProcessDefinitionCacheBean> ensureMap(PartitionLanguageComposite plc) {
    Map<Uid, ProcessDefinitionCacheBean> map = m_cache.get(plc);
    if (map == null) {
      map = new HashMap<Uid, ProcessDefinitionCacheBean>();
      m_cache.put(plc, map);
    }
    return map;
  }

  /**
   * Returns the process's bean, creating one with null process data if needed, so later data fills
   * that same bean in place.
   */
  private ProcessDefinitionCacheBean ensureBean(PartitionLanguageComposite plc, Uid processUid) {
    Map<Uid, ProcessDefinitionCacheBean> map = ensureMap(plc);
    ProcessDefinitionCacheBean bean = map.get(processUid);
    if (bean == null) {
      bean = new ProcessDefinitionCacheBean(processUid, null);
      map.put(processUid, bean);
    }
    return bean;
  }
}
