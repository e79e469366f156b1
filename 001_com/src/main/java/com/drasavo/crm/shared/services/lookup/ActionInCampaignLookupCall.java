package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class ActionInCampaignLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ActionInCampaignLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IActionInCampaignLookupService.class;
  }

  /**
   * A master value is required, so this lookup depends on a parent field's value.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
