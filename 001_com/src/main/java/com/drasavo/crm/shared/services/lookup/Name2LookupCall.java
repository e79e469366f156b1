package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Parameterless lookup call that only routes to IName2LookupService.
 */
public class Name2LookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(Name2LookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IName2LookupService.class;
  }

}
