package com.drasavo.crm.shared.services.custom.model;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IAccountModelCustomService extends IService {

  /**
   * Takes a boxed Long, so callers may pass null; how null is treated is left to the
   * implementation.
   */
  boolean isNewCardAllowed(Long accountId) throws ProcessingException;

}
