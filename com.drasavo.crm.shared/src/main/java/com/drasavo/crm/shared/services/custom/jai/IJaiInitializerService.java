/*
 * Declares a Scout service with one operation, initialize, that takes no arguments and may throw
 * ProcessingException.
 */
package com.drasavo.crm.shared.services.custom.jai;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IJaiInitializerService extends IService {

  void initialize() throws ProcessingException;
}
