// Stand-in for the framework interface org.eclipse.scout.service.IService (no registry serves it);
// only the members callers use.
package org.eclipse.scout.service;

/**
 * Marker of the services that {@link SERVICES} hands out.
 */
public interface IService {
}
