package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call with no extra parameters; the service named below supplies every row.
 */
public class TypeAttributeLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(TypeAttributeLookupCall.class);

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITypeAttributeLookupService.class;
  }

}
