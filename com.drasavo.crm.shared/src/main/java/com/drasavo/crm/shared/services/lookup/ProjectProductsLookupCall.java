/*
 * Lookup call with no parameters whose only configuration is the service interface returned by
 * getConfiguredService, to which its lookups are dispatched.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProjectProductsLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  public ProjectProductsLookupCall() {
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProjectProductsLookupService.class;
  }
}
