/*
 * Routes lookups to IActivityListboxLookupService and adds no parameters; its empty constructor is
 * the same as the default one.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ActivityListboxLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ActivityListboxLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ActivityListboxLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IActivityListboxLookupService.class;
  }

  /**
   * With a master required, the call yields no rows while its master value is null, so callers
   * must set the master first.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
