package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class CampaignAttributeLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(CampaignAttributeLookupCall.class);
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Lookups made through this call are answered by the implementation registered for
    // ICampaignAttributeLookupService.
    return ICampaignAttributeLookupService.class;
  }
}
