/*
 * Lookup call whose rows come from ICompanyAddressTypeUsedLookupService and which needs a master
 * value to run.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyAddressTypeUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyAddressTypeUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyAddressTypeUsedLookupService.class;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
