/*
 * Lookup call whose rows come from ICompanyCardLookupService. It passes a company number as its
 * only extra parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyCardLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;
  private Long m_companyNr;

  /**
   * Null until set, in which case the service receives no company number.
   */
  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyCardLookupService.class;
  }
}
