package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Delegates lookups to the workflow lookup service on the server side.
 */
public class EmesWorkflowLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IEmesWorkflowLookupService.class;
  }
}
