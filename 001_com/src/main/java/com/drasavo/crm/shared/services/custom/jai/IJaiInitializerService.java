package com.drasavo.crm.shared.services.custom.jai;

import com.drasavo.commons.exception.ProcessingException;
import com.drasavo.commons.service.IService;

public interface IJaiInitializerService extends IService {

  /**
   * Declares only a void initialize() that may throw ProcessingException; this interface defines
   * no further contract for repeat calls.
   */
  void initialize() throws ProcessingException;
}
