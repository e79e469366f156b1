/*
 * Lookup call for the combined person and company service, with one Long filter, smartPriv, that
 * stays null unless set. Its getter and setter carry BsiCaseBeanProperty, and the filter is
 * serialized with the call to IPersonAndCompanyLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonAndCompanyLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  @BsiCaseBeanProperty
  public Long getSmartPriv() {
    return m_smartPriv;
  }

  @BsiCaseBeanProperty
  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  public PersonAndCompanyLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonAndCompanyLookupService.class;
  }

}
