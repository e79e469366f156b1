/*
 * Lookup call for persons within a company, bound to IPersonInCompanyLookupService from the person
 * package. It carries one Long filter, smartPriv, null until set, and it does not override the
 * master requirement, so the framework default applies.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.person.IPersonInCompanyLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonInCompanyLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonInCompanyLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  public PersonInCompanyLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonInCompanyLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
