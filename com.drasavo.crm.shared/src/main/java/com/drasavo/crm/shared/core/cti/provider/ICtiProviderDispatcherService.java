/*
 * Service contract keyed by a provider service id: one method reports whether that provider is
 * available, the other forwards a named operation with arguments and their classes.
 */
package com.drasavo.crm.shared.core.cti.provider;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICtiProviderDispatcherService extends IService {
  boolean isServiceAvailable(String providerServiceId) throws ProcessingException;

  Object handleRequest(String providerServiceId, String operation, Object[] args, Class<?>[] argClazzes) throws ProcessingException;
}
