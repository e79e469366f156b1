package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Parameterless lookup call that only routes to IMobileCompanyLookupService.
 */
public class MobileCompanyLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(MobileCompanyLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IMobileCompanyLookupService.class;
  }

}
