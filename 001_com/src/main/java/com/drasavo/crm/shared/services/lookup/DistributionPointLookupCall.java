package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by IDistributionPointLookupService; it adds no properties.
 */
public class DistributionPointLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDistributionPointLookupService.class;
  }

}
