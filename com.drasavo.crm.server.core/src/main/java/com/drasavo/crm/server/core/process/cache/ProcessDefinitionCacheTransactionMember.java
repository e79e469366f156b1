/*
 * Collects, within one server transaction, the process definition changes keyed first by
 * partition-language composite and then by process uid, and hands them to a commit callback when
 * the transaction commits. Callers fill the delta through setProcessDefinitionCacheBean,
 * removeProcessUids or applyDeltaMaps, and each of these first creates the composite's inner map
 * through ensureCacheMapEntry. A null bean value in an inner map marks a process as removed. On
 * rollback the delta is cleared; on commit the callback receives this member and reads the delta
 * through the map-style accessors.
 */
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionData;
import com.drasavo.crm.shared.core.process.cache.PartitionLanguageComposite;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCacheBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.transaction.AbstractTransactionMember;

/**
 * Member that holds a delta of the process definitions.
 */
public class ProcessDefinitionCacheTransactionMember extends AbstractTransactionMember {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ProcessDefinitionCacheTransactionMember.class);

  /**
   * The simple class name is also the member id passed to the base class.
   */
  public static final String TRANSACTION_MEMBER_ID = ProcessDefinitionCacheTransactionMember.class.getSimpleName();

  private final ITransactionalCacheCommitCallback<ProcessDefinitionCacheTransactionMember> m_commitCallback;
  /**
   * The outer key is the composite. The inner map goes from process uid to its changed bean, or to
   * null when the process was removed.
   */
  private final Map<PartitionLanguageComposite, Map<Uid, ProcessDefinitionCacheBean>> m_differenceMap;

  public ProcessDefinitionCacheTransactionMember(ITransactionalCacheCommitCallback<ProcessDefinitionCacheTransactionMember> commitCallback) {
    super(TRANSACTION_MEMBER_ID);
    m_commitCallback = commitCallback;
    m_differenceMap = new HashMap<>();
  }

  public boolean containsKey(PartitionLanguageComposite key) {
    return m_differenceMap.containsKey(key);
  }

  /**
   * Returns true only when the composite has no inner map; an inner map that exists but holds no
   * entries counts as not empty.
   */
  public boolean isEmpty(PartitionLanguageComposite plc) {
    if (m_differenceMap.get(plc) == null) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * @return See {@link Map#get(Object)}
   */
  public Map<Uid, ProcessDefinitionCacheBean> get(PartitionLanguageComposite key) {
    return m_differenceMap.get(key);
  }

  /**
   * @return See {@link Map#put(Object, Object)}
   */
  public Map<Uid, ProcessDefinitionCacheBean> put(PartitionLanguageComposite key, Map<Uid, ProcessDefinitionCacheBean> value) {
    return m_differenceMap.put(key, value);
  }

  public void clear() {
    m_differenceMap.clear();
  }

  public Set<PartitionLanguageComposite> keySet() {
    return m_differenceMap.keySet();
  }

  public Set<Map.Entry<PartitionLanguageComposite, Map<Uid, ProcessDefinitionCacheBean>>> entrySet() {
    return m_differenceMap.entrySet();
  }

  public void setProcessDefinitionCacheBean(PartitionLanguageComposite plc, ProcessDefinitionCacheBean cacheBean) {
    // Null input is ignored, so nothing enters the delta and needsCommit is unaffected.
    if (cacheBean == null || plc == null) {
      return;
    }
    Map<Uid, ProcessDefinitionCacheBean> uidToCacheBeanMap = ensureCacheMapEntry(plc);
    // A later bean for the same process uid replaces the earlier one within this transaction.
    uidToCacheBeanMap.put(cacheBean.getProcessUid(), cacheBean);
  }

  /**
   * Every given uid is mapped to null for each listed composite. With composites A and B and uids
   * u1 and u2, the delta holds four null entries. An empty plcs collection adds nothing.
   */
  public void removeProcessUids(Collection<PartitionLanguageComposite> plcs, Uid... processUids) {
    for (PartitionLanguageComposite plc : plcs) {
      Map<Uid, ProcessDefinitionCacheBean> uidToCacheBeanMap = ensureCacheMapEntry(plc);
      for (Uid processUid : processUids) {
        uidToCacheBeanMap.put(processUid, null);
      }
    }
  }

  /**
   * Merges partial data into beans. Process data replaces the bean's process data, while step and
   * transition data are added to its maps. A bean missing for a process uid is created on first
   * use.
   */
  public void applyDeltaMaps(PartitionLanguageComposite plc, Map<Uid, IProcessData> processDataDeltaMap, Map<Uid, IProcessStepData> stepDataDeltaMap, Map<Uid, ProcessStepTransitionData> transitionDataDeltaMap, Map<Uid, Uid> stepUidToProcessUidMap) {
    // create plc map entry
    ensureCacheMapEntry(plc);
    // a null map brings no changes of its kind
    processDataDeltaMap = processDataDeltaMap != null ? processDataDeltaMap : new HashMap<Uid, IProcessData>();
    stepDataDeltaMap = stepDataDeltaMap != null ? stepDataDeltaMap : new HashMap<Uid, IProcessStepData>();
    transitionDataDeltaMap = transitionDataDeltaMap != null ? transitionDataDeltaMap : new HashMap<Uid, ProcessStepTransitionData>();
    // process data
    for (Map.Entry<Uid, IProcessData> e : processDataDeltaMap.entrySet()) {
      Uid processUid = e.getKey();
      IProcessData processData = e.getValue();
      // get / create process definition cache bean map entry
      ProcessDefinitionCacheBean processDefinitionCacheBean = ensureProcessDefinitionCacheBean(plc, processUid);
      // set process data in cache entry
      processDefinitionCacheBean.setProcessData(processData);
    }
    // step data
    for (Map.Entry<Uid, IProcessStepData> e : stepDataDeltaMap.entrySet()) {
      Uid stepUid = e.getKey();
      IProcessStepData stepData = e.getValue();
      // get processUid
      Uid processUid = stepUidToProcessUidMap.get(stepUid);
      // A step without a known process is logged and skipped instead of being stored under no
      // process.
      if (processUid != null) {
        // get / create process definition cache bean map entry
        ProcessDefinitionCacheBean processDefinitionCacheBean = ensureProcessDefinitionCacheBean(plc, processUid);
        // set step data in cache entry
        processDefinitionCacheBean.getStepDataMap
        ().put(stepUid, stepData);
      }
      else {
        LOG.warn("did not find processUid for step: " + stepUid + ". ignoring this step");
      }
    }
    // transition step data
    for (Map.Entry<Uid, ProcessStepTransitionData> e : transitionDataDeltaMap.entrySet()) {
      Uid transitionUid = e.getKey();
      ProcessStepTransitionData transitionData = e.getValue();
      // get processUid
      Uid processUid = stepUidToProcessUidMap.get(transitionUid);
      if (processUid != null) {
        // get / create process definition cache bean map entry
        ProcessDefinitionCacheBean processDefinitionCacheBean = ensureProcessDefinitionCacheBean(plc, processUid);
        // set transition data in cache entry
        processDefinitionCacheBean.getTransitionDataMap().put(transitionUid, transitionData);
      }
      else {
        LOG.warn("did not find processUid for transitionStep: " + transitionUid + ". ignoring this transitionStep");
      }
    }
  }

  /**
   * Returns the existing inner map or installs an empty one, so even a call that ends up storing
   * nothing makes needsCommit true.
   */
  protected Map<Uid, ProcessDefinitionCacheBean> ensureCacheMapEntry(PartitionLanguageComposite plc) {
    Map<Uid, ProcessDefinitionCacheBean> uidToCacheBeanMap = m_differenceMap.get(plc);
    if (uidToCacheBeanMap == null) {
      uidToCacheBeanMap = new HashMap<>();
      m_differenceMap.put(plc, uidToCacheBeanMap);
    }
    return uidToCacheBeanMap;
  }

  /**
   * Precondition: the composite already has an inner map, otherwise uidToCacheBeanMap is null. An
   * existing bean is reused, so repeated deltas for one process accumulate in it.
   */
  protected ProcessDefinitionCacheBean ensureProcessDefinitionCacheBean(PartitionLanguageComposite plc, Uid processUid) {
    Map<Uid, ProcessDefinitionCacheBean> uidToCacheBeanMap = m_differenceMap.get(plc);
    ProcessDefinitionCacheBean processDefinitionCacheBean = uidToCacheBeanMap.get(processUid);
    if (processDefinitionCacheBean == null) {
      processDefinitionCacheBean = new ProcessDefinitionCacheBean(processUid, null);
      uidToCacheBeanMap.put(processUid, processDefinitionCacheBean);
    }
    return processDefinitionCacheBean;
  }

  @Override
  public boolean needsCommit() {
    // True as soon as any composite key exists, even one whose inner map is empty.
    return !m_differenceMap.isEmpty();
  }

  @Override
  public boolean commitPhase1() {
    // Phase one is accepted unconditionally; this member never vetoes the commit.
    return true;
  }

  @Override
  public void commitPhase2() {
    // Passes the whole member so the callback can read entrySet or get; the delta is not cleared
    // here.
    m_commitCallback.publishTransactionLocalChanges(this);
  }

  @Override
  public void rollback() {
    // Discards all changes so nothing from an aborted transaction reaches the callback.
    m_differenceMap.clear();
  }

  /**
   * Leaves the delta untouched; only rollback or clear empties it.
   */
  @Override
  public void release() {
  }
}
