/*
 * Lookup call whose rows are resolved by the ICampaignLookupService implementation; it adds no
 * filter properties, so it carries only the key, text and master values inherited from LookupCall.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CampaignLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CampaignLookupCall.class);
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICampaignLookupService.class;
  }
}
