package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Rows come from ICompanyInternLookupService; this call adds no properties of its own.
 */
public class CompanyInternLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyInternLookupCall.class);

  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyInternLookupService.class;
  }
}
