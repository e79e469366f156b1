package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call served by IPhaseLookupService.
 */
public class PhaseLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(PhaseLookupCall.class);

  private static final long serialVersionUID = 1L;

  public PhaseLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPhaseLookupService.class;
  }

  /**
   * A master value is required before this lookup runs.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
