/*
 * Defines a Scout lookup call for communications that names ICommunicationLookupService as the
 * service to run it. It carries four optional values: a business key, a company key, an array of
 * communication keys and a generic domain key. The fields here are plain holders with no logic,
 * and the service decides how they affect the result.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CommunicationLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICommunicationLookupService.class;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private CommunicationKey[] m_ignoreCommunicationKeys;

  public CommunicationKey[] getIgnoreCommunicationKeys() {
    return m_ignoreCommunicationKeys;
  }

  public void setIgnoreCommunicationKeys(CommunicationKey[] ignoreCommunicationKeys) {
    m_ignoreCommunicationKeys = ignoreCommunicationKeys;
  }

  private IDomainKey m_redFlagKey;

  public IDomainKey getRedFlagKey() {
    return m_redFlagKey;
  }

  public void setRedFlagKey(IDomainKey redFlagKey) {
    m_redFlagKey = redFlagKey;
  }
}
