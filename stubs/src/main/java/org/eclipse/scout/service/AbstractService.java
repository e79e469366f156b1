// Stand-in for the framework class org.eclipse.scout.service.AbstractService (no registry serves it);
// only the members callers use.
package org.eclipse.scout.service;

/**
 * Base class of the services.
 */
public abstract class AbstractService implements IService {
}
