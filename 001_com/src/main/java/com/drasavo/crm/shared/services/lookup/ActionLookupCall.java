package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

public class ActionLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ActionLookupCall.class);
  private static final long serialVersionUID = 1L;

  public ActionLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IActionLookupService.class;
  }

  /**
   * A master value is required, so this lookup is tied to a parent field's value.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
