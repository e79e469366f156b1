package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Delegates to the CSV case generator workflow lookup service.
 */
public class CSVCaseGeneratorWorflowLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICSVCaseGeneratorWorkflowLookupService.class;
  }
}
