/*
 * Routes lookups to IActionInCampaignLookupService and declares no parameters of its own.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ActionInCampaignLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ActionInCampaignLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IActionInCampaignLookupService.class;
  }

  /**
   * Returning true makes a master value mandatory: Scout skips the query and returns no rows while
   * the master is null.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
