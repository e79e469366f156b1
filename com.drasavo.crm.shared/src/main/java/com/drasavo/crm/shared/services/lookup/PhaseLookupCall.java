/*
 * Lookup call for phases, bound to IPhaseLookupService from the ticket package. It declares no
 * filters and requires a master value, so Scout returns no rows until the caller sets a master.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.ticket.IPhaseLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PhaseLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PhaseLookupCall.class);

  private static final long serialVersionUID = 1L;

  public PhaseLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPhaseLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
