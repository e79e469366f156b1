/*
 * Lookup call whose getConfiguredService routes every lookup to the IEmployeeLookupService
 * implementation; all other behaviour comes from Scout's LookupCall.
 */
package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class EmployeeLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IEmployeeLookupService.class;
  }
}
