package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call scoped by company number; the number is sent to the service with the call and is
 * null when unset.
 */
public class Task2LookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IBsiLogger logger = BsiLogManager.getLogger(Task2LookupCall.class);

  private Long m_companyNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Resolved by interface type; differs from TaskLookupCall only in service and parameter.
    return ITask2LookupService.class;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

}
