package com.drasavo.crm.shared.services.custom.cache;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface ICachedService extends IService {

  /**
   * Each cached service drops its own cache; the display name labels it in the cache table.
   */
  void invalidateCache() throws ProcessingException;

  String getCacheDisplayName() throws ProcessingException;

}
