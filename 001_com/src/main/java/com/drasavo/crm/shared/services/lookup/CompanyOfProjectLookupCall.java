package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by ICompanyOfProjectLookupService; the project number given here is passed
 * with the call to the service.
 */
public class CompanyOfProjectLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyOfProjectLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_projectNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyOfProjectLookupService.class;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    m_projectNr = projectNr;
  }

}
