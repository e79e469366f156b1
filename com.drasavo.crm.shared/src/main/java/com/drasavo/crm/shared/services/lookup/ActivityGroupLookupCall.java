/*
 * Routes lookups to IActivityGroupLookupService, with no added parameters and no master
 * requirement of its own, relying on what LookupCall provides.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ActivityGroupLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ActivityGroupLookupCall.class);
  private static final long serialVersionUID = 1L;

  /**
   * Names the service interface that answers this call.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IActivityGroupLookupService.class;
  }

}
