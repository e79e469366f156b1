/*
 * Lookup call for person roles, routed by getConfiguredService to IPersonRoleLookupService. It
 * carries a company key and an array of company type uids as extra inputs for that service, both
 * null until set.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonRoleLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonRoleLookupService.class;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private Uid[] m_companyTypeUids;

  public Uid[] getCompanyTypeUids() {
    return m_companyTypeUids;
  }

  /**
   * Stores the given array itself, so later changes the caller makes to it are seen through this
   * call.
   */
  public void setCompanyTypeUids(Uid[] companyTypeUids) {
    m_companyTypeUids = companyTypeUids;
  }
}
