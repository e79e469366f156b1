package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by ICourseLookupService; it adds no properties of its own.
 */
public class CourseLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CourseLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICourseLookupService.class;
  }
}
