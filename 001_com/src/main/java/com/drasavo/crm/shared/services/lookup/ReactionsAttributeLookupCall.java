package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call answered by IReactionsAttributeLookupService; it carries no extra properties.
 */
public class ReactionsAttributeLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReactionsAttributeLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IReactionsAttributeLookupService.class;
  }
}
