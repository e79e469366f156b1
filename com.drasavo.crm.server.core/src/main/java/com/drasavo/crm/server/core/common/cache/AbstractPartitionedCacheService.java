/*
 * Server side of a partitioned cache keyed by item class, language and partition. Instances are
 * created or read for batches of requests, each answered with the owner key under which the item
 * is stored. Reloads update a lock-guarded status record, delegate to the inherited reload, and
 * send a client notification and, unless the caller asked otherwise, a cluster notification. The
 * cache storage itself is a PartitionedCacheServerImpl, so writes stay local to the current
 * transaction until it commits.
 */
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationStatusInfo;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedCacheServiceSupportWrapper;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheable;
import com.drasavo.crm.shared.core.common.cache.PartitionedItemChangedClientNotification;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractPartitionedCacheService<S> extends AbstractPartitionedCacheServiceSupportWrapper<S> implements IPartitionedCacheServerService<S> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractPartitionedCacheService.class);

  /**
   * Guards m_statusInfo so that the date, node id and user id of one change are always written and
   * read together.
   */
  private final Object m_statusInfoLock;
  private final ClusterSynchronizationStatusInfo m_statusInfo;
  /**
   * Per-thread set of item classes whose createInstance call is in progress; it detects an item
   * class that recursively requests itself during its own construction.
   */
  private final ThreadLocal<Set<Class<? extends S>>> m_itemClassesBeingCreated;

  public AbstractPartitionedCacheService() {
    m_statusInfoLock = new Object();
    m_statusInfo = new ClusterSynchronizationStatusInfo();
    m_itemClassesBeingCreated = new ThreadLocal<Set<Class<? extends S>>>();
  }

  public PartitionedCacheKey<S> createCacheKey(Class<? extends S> itemClass) {
    // Takes language and partition from the current server session and partition context, so it
    // must run inside a session.
    return new PartitionedCacheKey<S>(itemClass, AbstractCoreServerSession.get().getLanguageUid(), PartitionUid.get());
  }

  /**
   * Returns exactly one response per request, in request order; a request whose creation throws
   * gets a null entry and the remaining requests still run.
   */
  public List<PartitionedCacheResponse<S>> createInstances(List<PartitionedCacheRequest<S>> requests) {
    List<PartitionedCacheResponse<S>> responseList = new ArrayList<PartitionedCacheResponse<S>>(requests.size());
    for (PartitionedCacheRequest<S> request : requests) {
      PartitionedCacheResponse<S> response = null;
      try {
        response = createInstance(request);
      }
      catch (Throwable t) {
        LOG.error("Failed creating instance " + request.getCacheKey(), t);
      }
      responseList.add(response);
    }
    return responseList;
  }

  /**
   * create a new instance of the owner key's item class, unless the owner key is already in the request's in-cache set
   */
  @SuppressWarnings("unchecked")
  protected PartitionedCacheResponse<S> createInstance(PartitionedCacheRequest<S> request) throws Exception {
    if (request == null) {
      return null;
    }
    Class<? extends S> itemClass = (Class<? extends S>) request.getCacheKey().getItemClass();
    // The set is created lazily on the first call per thread and then kept on the thread; entries
    // are removed in the finally block.
    Set<Class<? extends S>> itemClassesBeingCreated = m_itemClassesBeingCreated.get();
    if (itemClassesBeingCreated == null) {
      itemClassesBeingCreated = new HashSet<Class<? extends S>>();
      m_itemClassesBeingCreated.set(itemClassesBeingCreated);
    }
    else if (itemClassesBeingCreated.contains(itemClass)) {
      if (LOG.isInfoEnabled()) {
        LOG.info("recursive invocation of createInstance", new Exception());
      }
      return null;
    }
    try {
      itemClassesBeingCreated.add(itemClass);
      PartitionedCacheable partitionedCacheAnnotation = itemClass.getAnnotation(PartitionedCacheable.class);
      PartitionedCacheKey<S> ownerKey;
      // Without the annotation, or with optimizeLogicEnabled true, the key is mapped to its owner
      // key; only an annotation with optimizeLogicEnabled false uses the requested key as is.
      if (partitionedCacheAnnotation == null || partitionedCacheAnnotation.optimizeLogicEnabled()) {
        ownerKey = calculateOwnerCacheKey(request.getCacheKey());
      }
      else {
        ownerKey = request.getCacheKey();
      }
      // If the caller already holds the owner key, a response with the key and no value tells it
      // to reuse what it has instead of receiving a new instance.
      if (request.getInCacheSet() != null && request.getInCacheSet().contains(ownerKey)) {
        return new PartitionedCacheResponse<S>(ownerKey, null);
      }
      if (LOG.isDebugEnabled()) {
        LOG.debug("creating new instance of [" + ownerKey.getItemClass().getName() + "]");
      }
      // Instantiates through the public no-argument constructor; a failure propagates and
      // createInstances turns it into a null response.
      S newInstance = ownerKey.getItemClass().newInstance();
      return new PartitionedCacheResponse<S>(ownerKey, new PartitionedCacheValue<S>(newInstance, ownerKey));
    }
    finally {
      itemClassesBeingCreated.remove(itemClass);
    }
  }

  /**
   * Partition and language are read once, so all requests in the batch are checked against the
   * same session values.
   */
  public List<PartitionedCacheResponse<S>> retrieveFromCache(List<PartitionedCacheRequest<S>> requests) {
    Uid partitionUid = PartitionUid.get();
    Uid languageUid = AbstractCoreServerSession.get().getLanguageUid();
    List<PartitionedCacheResponse<S>> responseList = new ArrayList<PartitionedCacheResponse<S>>(requests.size());
    for (PartitionedCacheRequest<S> request : requests) {
      boolean ok = true;
      // The Uid values are compared with != (reference identity), not equals; a mismatch logs an
      // error and yields an empty response with the request's key.
      if (partitionUid != request.getCacheKey().getPartitionUid()) {
        LOG.error("partitionUid mismatch: expected " + partitionUid + " got " + request.getCacheKey().getPartitionUid());
        ok = false;
      }
      else if (languageUid != request.getCacheKey().getLanguageUid()) {
        LOG.error("languageUid mismatch: expected " + languageUid + " got " + request.getCacheKey().getLanguageUid());
        ok = false;
      }
      if (ok) {
        responseList.add(retrieveFromCacheImpl(request));
      }
      else {
        responseList.add(new PartitionedCacheResponse<S>(request.getCacheKey(), null));
      }
    }
    return responseList;
  }

  /**
   * @return a response with the cached value, or a response without value if the item is not in the
   *         cache or its owner key is already in the request's in-cache set
   */
  @SuppressWarnings("unchecked")
  protected PartitionedCacheResponse<S> retrieveFromCacheImpl(PartitionedCacheRequest<S> request) {
    try {
      // Looks the value up by the request's item class only; the stored value carries the owner
      // key that is then returned.
      PartitionedCacheValue<S> value = (PartitionedCacheValue<S>) getPartitionedCacheValue((Class<S>) request.getCacheKey().getItemClass());
      if (value == null) {
        return new PartitionedCacheResponse<S>(request.getCacheKey(), null);
      }
      // The caller already has this owner key, so the value is left out to avoid sending it again.
      if (request.getInCacheSet() != null && request.getInCacheSet().contains(value.getOwnerKey())) {
        return new PartitionedCacheResponse<S>(value.getOwnerKey(), null);
      }
      return new PartitionedCacheResponse<S>(value.getOwnerKey(), value);
    }
    catch (Throwable t) {
      LOG.error("Failed retrieving item " + request.getCacheKey(), t);
      return new PartitionedCacheResponse<S>(request.getCacheKey(), null);
    }
  }

  /**
   * reload a single item
   */
  @SuppressWarnings("unchecked")
  public <T extends S> T reloadItem(Class<T> itemClass) {
    if (itemClass == null) {
      return null;
    }
    // Reads element 0, so it relies on reloadItems returning one entry per requested class, in
    // order.
    List<S> reloadedItems = reloadItems(Collections.<Class<? extends S>> singletonList(itemClass));
    return (T) reloadedItems.get(0);
  }

  /**
   * reload items and notify the other cluster nodes
   */
  @Override
  public List<S> reloadItems(List<Class<? extends S>> itemClasses) {
    // A null or empty list returns an immutable empty list without touching the session, the
    // cluster or notifications.
    if (itemClasses == null || itemClasses.size() == 0) {
      return Collections.emptyList();
    }
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    // The local reload finishes before the cluster is notified, so a failing publish is logged but
    // the reloaded items are still returned.
    List<S> resultList = reloadItemsWithoutClusterSynchronizationNotification(changedUserId, changedClusterNodeId, itemClasses);
    try {
      SERVICES.getService(IClusterSynchronizationJmsAdapterService.class).publishClusterNotification(createPartitionedItemChangedClusterNotification(itemClasses));
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for item changes", t);
    }
    return resultList;
  }

  @Override
  public List<S> reloadItemsWithoutClusterSynchronizationNotification(String changedUserId, String changedClusterNodeId, List<Class<? extends S>> itemClasses) {
    // update status in-memory
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      synchronized (m_statusInfoLock) {
        m_statusInfo.setLastChangedDate(new Date());
        m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
        m_statusInfo.setLastChangedUserId(changedUserId);
      }
    }
    // The actual reload is done by the inherited implementation; this method only adds status
    // tracking and the client notification around it.
    List<S> resultList = super.reloadItems(itemClasses);
    // publish client notification
    SERVICES.getService(ICoreClientNotificationService.class).putNonClusterDistributedNotification(createPartitionedItemChangedClientNotification(itemClasses), new AllUserFilter(2 * 60 * 1000L));
    return resultList;
  }

  protected PartitionedItemChangedClusterNotification<S> createPartitionedItemChangedClusterNotification(List<Class<? extends S>> itemClasses) {
    return new PartitionedItemChangedClusterNotification<S>(getUpperBoundClass(), itemClasses);
  }

  protected PartitionedItemChangedClientNotification<S> createPartitionedItemChangedClientNotification(List<Class<? extends S>> itemClasses) {
    return new PartitionedItemChangedClientNotification<S>(getUpperBoundClass(), itemClasses);
  }

  public IPartitionedCacheImpl<S> createCacheInternal(ReentrantReadWriteLock lock) {
    // The concrete subclass's simple name identifies its transaction member, so each cache service
    // subclass keeps separate transaction-local changes.
    return new PartitionedCacheServerImpl<S>(getClass().getSimpleName(), createLockingStrategy(lock));
  }

  protected ITransactionalCacheLockingStrategy createLockingStrategy(ReentrantReadWriteLock lock) {
    return new TransactionalCacheServerLockingStrategy(lock);
  }

  @Override
  public void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    // Held while copying so that the three values come from the same update in
    // reloadItemsWithoutClusterSynchronizationNotification.
    synchronized (m_statusInfoLock) {
      serviceStatus.setLastChangedDate(m_statusInfo.getLastChangedDate());
      serviceStatus.setLastChangedUserId(m_statusInfo.getLastChangedUserId());
      serviceStatus.setLastChangedClusterNodeId(m_statusInfo.getLastChangedClusterNodeId());
    }
  }

  public void clear() {
    getSupport().clear();
  }

  public Set<Class<? extends S>> keySet() {
    return getSupport().keySet();
  }

}
