// Stand-in for the framework interface org.eclipse.scout.rt.cti.shared.provider.ICtiProviderService (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.cti.shared.provider;

import org.eclipse.scout.service.IService;

/**
 * A telephony provider; its operations are called remotely by provider id.
 */
public interface ICtiProviderService extends IService {

  String getCtiProviderId();
}
