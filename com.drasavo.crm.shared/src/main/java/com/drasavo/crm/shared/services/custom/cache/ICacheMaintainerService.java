/*
 * Declares cache invalidation either by cache number strings, where the varargs may be empty, or
 * by an ICachedService class, plus tabular cache data.
 */
package com.drasavo.crm.shared.services.custom.cache;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICacheMaintainerService extends IService {

  void invalidateCache(String... cacheNrs) throws ProcessingException;

  void invalidateCache(Class<? extends ICachedService> serviceClass) throws ProcessingException;

  Object[][] getCacheTableData() throws ProcessingException;

}
