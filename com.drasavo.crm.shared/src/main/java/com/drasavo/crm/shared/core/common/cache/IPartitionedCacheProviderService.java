package com.drasavo.crm.shared.core.common.cache;

import java.util.List;
import org.eclipse.scout.service.IService;

/**
 * Service holding items (code types, parameters, ...) per partition and language.
 */
public interface IPartitionedCacheProviderService<S> extends IService {

  /**
   * @return the item of the class for the current partition and language
   */
  <T extends S> T getItem(Class<T> itemClass);

  <T extends S> T reloadItem(Class<T> itemClass);

  /**
   * drops the items of the classes in all partitions and returns them reloaded for the current one
   */
  List<S> reloadItems(List<Class<? extends S>> itemClasses);

  /**
   * @return the class of the items this service caches
   */
  Class<?> getUpperBoundClass();
}
