package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Delegates to the exchange date lookup service. The logger is declared but not used by the code
 * shown.
 */
public class ExchangeDateLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ExchangeDateLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IExchangeDateLookupService.class;
  }

}
