/*
 * Lookup call handled by ICompanyOfProjectLookupService, narrowed by one project number that is
 * set through setProjectNr before the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyOfProjectLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyOfProjectLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null by default and not checked here, so a lookup can run with no project number at all.
   */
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
