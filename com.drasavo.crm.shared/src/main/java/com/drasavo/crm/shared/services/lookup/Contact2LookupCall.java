/*
 * Lookup call resolved by IContact2LookupService, holding one company number as its filter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class Contact2LookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(Contact2LookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null unless setCompanyNr is called; the value travels with the call object to the service,
   * which reads it through getCompanyNr.
   */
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
