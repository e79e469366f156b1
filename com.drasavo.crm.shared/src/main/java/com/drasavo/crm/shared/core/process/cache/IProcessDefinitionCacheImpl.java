package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionData;

import java.util.Map;
import java.util.Set;

/**
 * Storage of the process definition cache, per partition and language.
 */
public interface IProcessDefinitionCacheImpl {

  /**
   * The in-memory implementation only stores and returns this strategy; it never calls it.
   */
  ITransactionalCacheLockingStrategy getLockingStrategy();

  boolean isEmpty(PartitionLanguageComposite plc);

  Set<PartitionLanguageComposite> partitionLanguageCompositeKeySet();

  /**
   * ProcessDefinitionCacheImpl returns null for these lookups when the partition-language key or
   * the process is not cached.
   */
  IProcessData getProcessData(PartitionLanguageComposite plc, Uid processUid);

  IProcessStepData getProcessStepData(PartitionLanguageComposite plc, Uid processUid, Uid stepUid);

  ProcessStepTransitionData getProcessStepTransitionData(PartitionLanguageComposite plc, Uid processUid, Uid transitionUid);

  ProcessDefinitionCacheBean getProcessDefinitionCacheBean(PartitionLanguageComposite plc, Uid processUid);

  void setProcessDefinitionCacheBean(PartitionLanguageComposite plc, ProcessDefinitionCacheBean cacheBean);

  /**
   * Removes whole process beans. ProcessDefinitionCacheImpl ignores a null uid array and an
   * unknown key.
   */
  void removeProcessUids(PartitionLanguageComposite plc, Uid... processUids);

  void clear();

  Set<Uid> getProcessUids(PartitionLanguageComposite plc);

  /**
   * Puts the given process, step and transition data into the cache beans of their processes (steps
   * and transitions are placed by the step to process map).
   */
  void applyDeltaMaps(PartitionLanguageComposite plc, Map<Uid, IProcessData> processDataDeltaMap, Map<Uid, IProcessStepData> stepDataDeltaMap, Map<Uid, ProcessStepTransitionData> transitionDataDeltaMap, Map<Uid, Uid> stepUidToProcessUidMap);
}
