package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Base of the process definition cache services: the cache is created once (by the subclass) and
 * split by partition and language (the subclass tells the current one).
 */
public abstract class AbstractProcessDefinitionCacheService extends AbstractService implements IProcessDefinitionCacheService {
  /**
   * Created here and handed to the cache impl when it is built; this class does not take the lock
   * itself.
   */
  private final ReentrantReadWriteLock m_lock = new ReentrantReadWriteLock();
  private IProcessDefinitionCacheImpl m_cacheImpl;
  private final ProcessDefinitionCache m_cache = new ProcessDefinitionCache();

  /**
   * @return the partition and language of the current call
   */
  public abstract PartitionLanguageComposite createPartitionLanguageComposite();

  public abstract IProcessDefinitionCacheImpl createCacheInternal(ReentrantReadWriteLock lock);

  /**
   * Synchronized so that concurrent first calls build the impl only once and all share the same
   * lock.
   */
  protected synchronized IProcessDefinitionCacheImpl getCacheImpl() {
    if (m_cacheImpl == null) {
      m_cacheImpl = createCacheInternal(m_lock);
    }
    return m_cacheImpl;
  }

  /**
   * @return the cache seen from the current partition and language
   */
  protected ProcessDefinitionCache getProcessDefinitionCache() {
    // Always the same inner instance; partition and language are resolved anew on each call made
    // through it.
    return m_cache;
  }

  /**
   * Removes the processes from the cache of every partition and language.
   */
  @Override
  public void removeFromCache(Uid... processUids) {
    // Only partition and language combinations already held by the cache are visited, and none are
    // added.
    IProcessDefinitionCacheImpl impl = getCacheImpl();
    for (PartitionLanguageComposite plc : impl.partitionLanguageCompositeKeySet()) {
      impl.removeProcessUids(plc, processUids);
    }
  }

  /**
   * The cache of the current partition and language.
   */
  public class ProcessDefinitionCache {

    public ProcessDefinitionCacheBean getProcessDefinitionCacheBean(Uid processUid) {
      // The partition and language of the current call decide which cache is read.
      return getCacheImpl().getProcessDefinitionCacheBean(createPartitionLanguageComposite(), processUid);
    }

    /**
     * Loads the processes, steps and transitions of the code rows (by their kind, see
     * {@link ProcessCodeType.ProcessCodeKindEnum}) and puts them into the cache.
     */
    public void updateProcessDefinitionCache(CoreCodeRow[] processCodeRows, Map<Uid, Uid> stepUidToProcessUidMap) throws ProcessingException {
      List<Uid> processUids = new ArrayList<Uid>();
      List<Uid> stepUids = new ArrayList<Uid>();
      List<Uid> transitionUids = new ArrayList<Uid>();
      if (processCodeRows != null) {
        for (CoreCodeRow row : processCodeRows) {
          // Each row is sorted by the kind resolved from its value.
          ProcessCodeType.ProcessCodeKindEnum kind = ProcessCodeType.ProcessCodeKindEnum.resolve(row.getValue());
          if (kind == ProcessCodeType.ProcessCodeKindEnum.PROCESS) {
            processUids.add(row.getKey());
          }
          else if (kind == ProcessCodeType.ProcessCodeKindEnum.STEP) {
            stepUids.add(row.getKey());
          }
          else if (kind == null) {
            transitionUids.add(row.getKey());
          }
        }
      }
      // Nothing to load, so both the service lookup and the cache update are skipped.
      if (processUids.isEmpty() && stepUids.isEmpty() && transitionUids.isEmpty()) {
        return;
      }
      IProcessStepService service = SERVICES.getService(IProcessStepService.class);
      // A kind with no codes is passed as null rather than being fetched. The step-to-process map
      // is passed through unchanged, and the partition and language are taken once for the whole
      // update.
      getCacheImpl().applyDeltaMaps(createPartitionLanguageComposite(),
          processUids.isEmpty() ? null : service.getProcessDataMap(processUids.toArray(new Uid[processUids.size()])),
          stepUids.isEmpty() ? null : service.getProcessStepDataMap(stepUids.toArray(new Uid[stepUids.size()])),
          transitionUids.isEmpty() ? null : service.getProcessStepTransitionDataMap(transitionUids.toArray(new Uid[transitionUids.size()])),
          stepUidToProcessUidMap);
    }
  }
}
