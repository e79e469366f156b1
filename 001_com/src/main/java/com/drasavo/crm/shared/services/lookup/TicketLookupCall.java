package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Parameterless lookup call; all filtering is left to the service named below.
 */
public class TicketLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(TicketLookupCall.class);

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITicketLookupService.class;
  }

}
