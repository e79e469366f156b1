/*
 * Lookup call that carries a person number and a company number as two independent, nullable
 * parameters to the service returned by getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProductOverviewLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  /**
   * Set separately from m_companyNr; nothing here requires either one to be set or forbids setting
   * both.
   */
  private Long m_personNr;
  private Long m_companyNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProductOverviewLookupService.class;
  }
}
