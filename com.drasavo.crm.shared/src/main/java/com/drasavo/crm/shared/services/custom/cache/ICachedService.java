/*
 * Declares what each cached service exposes: invalidating its own cache and a name for display.
 */
package com.drasavo.crm.shared.services.custom.cache;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICachedService extends IService {

  void invalidateCache() throws ProcessingException;

  String getCacheDisplayName() throws ProcessingException;

}
