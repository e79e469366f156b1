package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ForwardByPhoneLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IForwardByPhoneLookupService.class;
  }

  private boolean m_companyLookup;

  public boolean isCompanyLookup() {
    return m_companyLookup;
  }

  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
