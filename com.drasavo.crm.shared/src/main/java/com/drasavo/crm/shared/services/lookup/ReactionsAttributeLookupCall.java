/*
 * Lookup call without parameters of its own; its lookups go to IReactionsAttributeLookupService,
 * with any key, text or master set through the inherited LookupCall members.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ReactionsAttributeLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ReactionsAttributeLookupCall.class);
  private static final long serialVersionUID = 1L;

  public Class<? extends ILookupService> getConfiguredService() {
    return IReactionsAttributeLookupService.class;
  }
}
