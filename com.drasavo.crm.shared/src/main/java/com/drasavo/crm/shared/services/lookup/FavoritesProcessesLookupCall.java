/*
 * Lookup call answered remotely by the service registered for IFavoritesProcessesLookupService,
 * with no extra properties.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class FavoritesProcessesLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IFavoritesProcessesLookupService.class;
  }
}
