/*
 * Lookup call with three independent parameters, a person number, a company number and a text
 * filter, each null until its setter runs; the call object carries them to the service named by
 * getConfiguredService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ProductStructureLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private Long m_personNr;
  private Long m_companyNr;
  /**
   * Kept apart from the two numbers, so a filter can be sent with them, without them or in their
   * place.
   */
  private String m_filter;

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

  @BsiCaseBeanProperty
  public String getFilter() {
    return m_filter;
  }

  @BsiCaseBeanProperty
  public void setFilter(String filter) {
    m_filter = filter;
  }

  public Class<? extends ILookupService> getConfiguredService() {
    return IProductStructureLookupService.class;
  }
}
