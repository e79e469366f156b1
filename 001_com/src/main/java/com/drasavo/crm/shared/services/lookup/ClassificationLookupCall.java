package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class ClassificationLookupCall extends LookupCall {
  private static IBsiLogger logger = BsiLogManager.getLogger(ClassificationLookupCall.class);
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IClassificationLookupService.class;
  }

  /**
   * A master value must be set before this lookup runs.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
