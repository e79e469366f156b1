package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by IContact2LookupService; the company number is passed with the call to
 * the service.
 */
public class Contact2LookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(Contact2LookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_companyNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IContact2LookupService.class;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

}
