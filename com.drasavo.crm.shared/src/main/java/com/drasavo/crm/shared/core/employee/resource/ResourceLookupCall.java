/*
 * Routes resource key text lookups to IResourceLookupService; ResourceDomainSupport uses it to
 * build display names.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ResourceLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IResourceLookupService.class;
  }
}
