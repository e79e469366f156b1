package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class ActivityGroupLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ActivityGroupLookupCall.class);
  private static final long serialVersionUID = 1L;

  /**
   * Binds this call to IActivityGroupLookupService. It has no criteria and no master.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IActivityGroupLookupService.class;
  }

}
