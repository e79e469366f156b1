/*
 * Lookup call that sends delivery lookups to IDeliveryLookupService and declares itself dependent
 * on a master value.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.business.delivery.IDeliveryLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DeliveryLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeliveryLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDeliveryLookupService.class;
  }

  /**
   * Returning true marks the master value as required, so this call is meant to run only once a
   * master has been set on it.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
