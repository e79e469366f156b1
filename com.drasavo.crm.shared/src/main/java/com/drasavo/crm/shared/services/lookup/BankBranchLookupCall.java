/*
 * Lookup call answered by IBankBranchLookupService that requires a master value.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class BankBranchLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IBankBranchLookupService.class;
  }

  /**
   * Declares that this call depends on a master value being set.
   */
  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }
}
