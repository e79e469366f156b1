package com.drasavo.crm.shared.services.custom.cache;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

/**
 * Invalidates caches either by cache numbers or by the class of an ICachedService.
 */
public interface ICacheMaintainerService extends IService {

  /**
   * Varargs, so one call may name several caches or none.
   */
  void invalidateCache(String... cacheNrs) throws ProcessingException;

  void invalidateCache(Class<? extends ICachedService> serviceClass) throws ProcessingException;

  Object[][] getCacheTableData() throws ProcessingException;

}
