/*
 * Product lookup call with no parameters of its own that needs a master value before it returns
 * rows.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProductLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ProductLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ProductLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProductLookupService.class;
  }

  /**
   * Returning true makes the inherited lookup methods answer with no rows while getMaster() is
   * null, so callers must set a master first.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
