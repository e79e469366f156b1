/*
 * Lookup call answered remotely by the service registered for IEmesWorkflowLookupService; it adds
 * no query properties of its own.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class EmesWorkflowLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IEmesWorkflowLookupService.class;
  }
}
