package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup call with no parameters of its own; all of its queries go to IMobileCompanyLookupService,
 * which getConfiguredService names as the service to use.
 */
public class MobileCompanyLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(MobileCompanyLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IMobileCompanyLookupService.class;
  }

}
