/*
 * Builds a lookup request for the service registered under ISolvedInDeliveryLookupService. It adds
 * no fields of its own and depends on a master value being present.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class SolvedInDeliveryLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(SolvedInDeliveryLookupCall.class);

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ISolvedInDeliveryLookupService.class;
  }

  /**
   * Returning true tells the Scout lookup framework that this call needs a master value. While no
   * master is set, the lookup yields no rows.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
