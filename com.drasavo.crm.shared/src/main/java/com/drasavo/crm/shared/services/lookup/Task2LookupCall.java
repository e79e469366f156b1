/*
 * Builds a lookup request for the service registered under ITask2LookupService. Besides the
 * standard lookup inputs, it carries a company number that callers set before the call runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class Task2LookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(Task2LookupCall.class);

  /**
   * The field stays null until setCompanyNr is called, and any value, including null, is stored as
   * given.
   */
  private Long m_companyNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITask2LookupService.class;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }

}
