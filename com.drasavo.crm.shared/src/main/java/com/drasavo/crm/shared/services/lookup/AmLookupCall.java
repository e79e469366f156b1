/*
 * Lookup call with no extra parameters whose rows are produced by IAmLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AmLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AmLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Names the service interface that answers this call.
   */
  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IAmLookupService.class;
  }

}
