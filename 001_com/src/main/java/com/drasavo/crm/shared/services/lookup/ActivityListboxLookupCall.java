package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class ActivityListboxLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ActivityListboxLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ActivityListboxLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IActivityListboxLookupService.class;
  }

  /**
   * A master value is required, so the list box is populated from a parent field's value.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
