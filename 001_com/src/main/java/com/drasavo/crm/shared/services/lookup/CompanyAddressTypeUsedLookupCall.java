package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * The rows come from ICompanyAddressTypeUsedLookupService.
 */
public class CompanyAddressTypeUsedLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyAddressTypeUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyAddressTypeUsedLookupService.class;
  }

  /**
   * Requires a master value, so this call returns rows only once a master is set.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
