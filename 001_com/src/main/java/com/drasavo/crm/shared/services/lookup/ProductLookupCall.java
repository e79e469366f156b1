package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call for IProductLookupService that refuses to run without a master value.
 */
public class ProductLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(ProductLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ProductLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProductLookupService.class;
  }

  /**
   * Returning true makes the lookup depend on a master value, so it yields no rows while the
   * master is null.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
