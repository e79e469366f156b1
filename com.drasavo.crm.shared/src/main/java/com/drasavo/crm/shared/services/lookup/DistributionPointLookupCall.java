/*
 * Parameterless lookup call that only names IDistributionPointLookupService as its service; all
 * query input comes from inherited LookupCall properties.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class DistributionPointLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDistributionPointLookupService.class;
  }

}
