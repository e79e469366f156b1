/*
 * Lookup call resolved by IContactLookupService, holding one project number as its filter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ContactLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ContactLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null unless setProjectNr is called; the value travels with the call object to the service,
   * which reads it through getProjectNr.
   */
  private Long m_projectNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IContactLookupService.class;
  }

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    m_projectNr = projectNr;
  }

}
