/*
 * Lookup call resolved by IClassificationLookupService with no filter properties of its own.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ClassificationLookupCall extends LookupCall {
  private static IScoutLogger logger = ScoutLogManager.getLogger(ClassificationLookupCall.class);
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IClassificationLookupService.class;
  }

  /**
   * Returning true declares to the Scout framework that this call depends on the inherited master
   * value.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
