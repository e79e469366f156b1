/*
 * Lookup call with no extra parameters whose rows come from
 * ICSVCaseGeneratorAdvancedLoaderWorkflowLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CSVCaseGeneratorAdvancedLoaderWorflowLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICSVCaseGeneratorAdvancedLoaderWorkflowLookupService.class;
  }
}
