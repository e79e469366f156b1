/*
 * Lookup call with no parameters of its own; getConfiguredService names IName2LookupService as the
 * service that answers its key, text and all queries.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class Name2LookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(Name2LookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IName2LookupService.class;
  }

}
