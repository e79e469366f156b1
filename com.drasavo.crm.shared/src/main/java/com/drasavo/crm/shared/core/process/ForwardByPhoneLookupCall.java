/*
 * Lookup call served by IForwardByPhoneLookupService. It carries a case key, a company key and a
 * company-lookup flag, which are set on the call before it is run.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ForwardByPhoneLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The class token returned here selects the service that answers this call.
   */
  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IForwardByPhoneLookupService.class;
  }

  /**
   * Primitive flag, false until setCompanyLookup(true) is called.
   */
  private boolean m_companyLookup;

  public boolean isCompanyLookup() {
    return m_companyLookup;
  }

  public void setCompanyLookup(boolean companyLookup) {
    m_companyLookup = companyLookup;
  }

  /**
   * Case key stored on the call; null unless set.
   */
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
