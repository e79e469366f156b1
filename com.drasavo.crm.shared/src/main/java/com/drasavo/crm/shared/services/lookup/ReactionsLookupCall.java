/*
 * Lookup call with no parameters of its own that depends on a master value set by the caller.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ReactionsLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReactionsLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ReactionsLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IReactionsLookupService.class;
  }

  /**
   * With true, the inherited lookup methods return an empty result while getMaster() is null,
   * without querying the service.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
