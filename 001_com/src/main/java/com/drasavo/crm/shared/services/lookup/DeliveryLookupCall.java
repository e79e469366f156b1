package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by IDeliveryLookupService.
 */
public class DeliveryLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeliveryLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDeliveryLookupService.class;
  }

  /**
   * Requires a master value before the lookup runs, so delivery rows are loaded only once a master
   * is set.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
