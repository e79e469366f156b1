/*
 * Lookup call resolved by ICompanyMainCustomerLookupService, parameterised by one company number
 * that the service reads from the call.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyMainCustomerLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Starts null; the getter and the setter both carry BsiCaseBeanProperty.
   */
  private Long m_companyNr;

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
    return ICompanyMainCustomerLookupService.class;
  }

}
