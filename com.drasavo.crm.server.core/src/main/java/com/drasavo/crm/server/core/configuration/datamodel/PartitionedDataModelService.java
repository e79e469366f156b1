/*
 * Caches data models per partition through the generic partitioned cache base, whose three factory
 * hooks the inner support class routes back to this service. Once the service is initialized, a
 * listener on the code type service watches for changed attribute code types. Such a change sets a
 * shared dirty flag. The listener reloads right away unless reloads are deferred. With reloads
 * deferred, the flag stays set until reloadDirtyDataModel runs, which then reloads once for all
 * changes gathered so far.
 */
package com.drasavo.crm.server.core.configuration.datamodel;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedCacheService;
import com.drasavo.crm.shared.core.common.CoreDataModel;
import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedCacheServiceSupport;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.IPartitionedItemChangedListener;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeService;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

/**
 * Cache of the data models (e.g. {@link CoreDataModel}) per partition and language. A change of an attribute code type
 * reloads the data model, or only marks it dirty while reloads are deferred.
 */
public class PartitionedDataModelService extends AbstractPartitionedCacheService<IDataModel> implements IPartitionedDataModelServerService {

  /**
   * Volatile because the setter and the change listener may run on different threads.
   */
  private volatile boolean m_deferReloadOnAttributeCodeTypeChanges;
  /**
   * Set only by the listener and cleared only by reloadDirtyDataModel.
   */
  private volatile boolean m_dirty;

  public PartitionedDataModelService() {
    // The support object is built on the shared PartitionedCachesLock.LOCK rather than on a lock
    // of its own.
    setSupport(new P_PartitionedDataModelServiceSupport(PartitionedCachesLock.LOCK));
  }

  @Override
  public void initializeService(ServiceRegistration serviceRegistration) {
    super.initializeService(serviceRegistration);
    SERVICES.getService(IPartitionedCodeTypeService.class).addItemChangedListener(new IPartitionedItemChangedListener() {
      @Override
      public void itemsChanged(List<? extends Class<?>> itemClasses) {
        // A batch such as [some other code type, an attribute code type subclass] marks the model
        // dirty, because a single assignable class is enough.
        for (Class<?> c : itemClasses) {
          if (IAttributeCodeType.class.isAssignableFrom(c)) {
            m_dirty = true;
          }
        }
        // While reloads are deferred, the flag stays set. Setting the defer flag back to false
        // does not reload by itself, so reloadDirtyDataModel must then be called.
        if (m_dirty && !m_deferReloadOnAttributeCodeTypeChanges) {
          reloadDirtyDataModel();
        }
      }
    });
  }

  /**
   * The data model is built from the current partition's code types and texts, so it is owned by the requested key.
   */
  @Override
  public PartitionedCacheKey<IDataModel> calculateOwnerCacheKey(PartitionedCacheKey<IDataModel> cacheKey) throws ProcessingException {
    return cacheKey;
  }

  @Override
  public boolean isDeferReloadOnAttributeCodeTypeChanges() {
    return m_deferReloadOnAttributeCodeTypeChanges;
  }

  @Override
  public void setDeferReloadOnAttributeCodeTypeChanges(boolean defer) {
    m_deferReloadOnAttributeCodeTypeChanges = defer;
  }

  @Override
  public void reloadDirtyDataModel() {
    if (m_dirty) {
      // The flag is cleared before reloadItem, so a change marked while the reload runs sets it
      // again and is picked up by the next call.
      m_dirty = false;
      // Only CoreDataModel is reloaded, whichever attribute code type changed.
      reloadItem(CoreDataModel.class);
    }
  }

  /**
   * Adapter for the cache base: each hook delegates to the outer service's method of the same
   * name, so overriding those methods in the service changes how the cache behaves.
   */
  protected class P_PartitionedDataModelServiceSupport extends AbstractPartitionedCacheServiceSupport<IDataModel> {

    public P_PartitionedDataModelServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    @Override
    public PartitionedCacheKey<IDataModel> createCacheKey(Class<? extends IDataModel> itemClass) {
      return PartitionedDataModelService.this.createCacheKey(itemClass);
    }

    @Override
    public List<PartitionedCacheResponse<IDataModel>> createInstances(List<PartitionedCacheRequest<IDataModel>> requests) {
      return PartitionedDataModelService.this.createInstances(requests);
    }

    @Override
    public IPartitionedCacheImpl<IDataModel> createCacheInternal(ReentrantReadWriteLock lock) {
      return PartitionedDataModelService.this.createCacheInternal(lock);
    }
  }
}
