package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call for IReactionsLookupService that refuses to run without a master value.
 */
public class ReactionsLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReactionsLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ReactionsLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IReactionsLookupService.class;
  }

  /**
   * Returning true makes the call yield no rows while the master is null.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
