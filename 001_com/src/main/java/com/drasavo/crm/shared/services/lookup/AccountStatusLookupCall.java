package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class AccountStatusLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(AccountStatusLookupCall.class);
  private static final long serialVersionUID = 1L;

  /**
   * Binds this call to IAccountStatusLookupService. It has no extra criteria.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IAccountStatusLookupService.class;
  }

}
