/*
 * Lookup call that sends its queries to the distributor lookup service.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DistributorLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDistributorLookupService.class;
  }
}
