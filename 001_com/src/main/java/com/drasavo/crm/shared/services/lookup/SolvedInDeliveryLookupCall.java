package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call that cannot run on its own but needs a master value first.
 */
public class SolvedInDeliveryLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(SolvedInDeliveryLookupCall.class);

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ISolvedInDeliveryLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
