/*
 * Builds a lookup request for the service registered under IWorkflowLookupService, using only the
 * standard LookupCall inputs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class WorkflowLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IWorkflowLookupService.class;
  }
}
