// Stand-in for the framework class org.eclipse.scout.service.AbstractService (no registry serves it);
// only the members callers use.
package org.eclipse.scout.service;

import org.osgi.framework.ServiceRegistration;

/**
 * Base class of the services.
 */
public abstract class AbstractService implements IService {

  /**
   * Called once by {@link SERVICES} before the service is first handed out; subclasses that set themselves up here
   * call super first.
   *
   * @param registration
   *          the OSGi registration of the service, null when it is registered with {@link SERVICES} only
   */
  public void initializeService(ServiceRegistration registration) {
  }
}
