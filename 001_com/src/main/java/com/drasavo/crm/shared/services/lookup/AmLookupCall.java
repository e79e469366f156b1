package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Delegates the lookup to the IAmLookupService; this class adds no fields of its own.
 */
public class AmLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(AmLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IAmLookupService.class;
  }

}
