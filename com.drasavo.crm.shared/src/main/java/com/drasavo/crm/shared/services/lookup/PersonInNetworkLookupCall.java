/*
 * Lookup call for persons in a network, bound to IPersonInNetworkLookupService from the company
 * targetplan package. Its single filter is a company number, null until set, and unlike some
 * sibling calls its accessors carry no BsiCaseBeanProperty annotation.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.company.targetplan.IPersonInNetworkLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonInNetworkLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonInNetworkLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  public PersonInNetworkLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonInNetworkLookupService.class;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

}
