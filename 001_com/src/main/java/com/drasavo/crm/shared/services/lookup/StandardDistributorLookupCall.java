package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call without extra parameters; all filtering is left to the service named below.
 */
public class StandardDistributorLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(StandardDistributorLookupCall.class);

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // The service is found by this interface type, so keep both in step.
    return IStandardDistributorLookupService.class;
  }
}
