/*
 * Points the lookup framework at IAccountStatusLookupService and adds no parameters of its own, so
 * it relies on the key, text and master values inherited from LookupCall.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AccountStatusLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(AccountStatusLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IAccountStatusLookupService.class;
  }

}
