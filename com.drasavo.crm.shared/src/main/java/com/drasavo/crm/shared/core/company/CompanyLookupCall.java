/*
 * A Scout lookup call for companies; getConfiguredService routes it to ICompanyLookupService. Its
 * properties carry extra values along with the call for that service to read.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyLookupService.class;
  }

  /**
   * The array setters keep the given array itself without copying it, so changes a caller makes to
   * the array afterwards show up in the call.
   */
  private Uid[] m_companySegmentationUids;

  public Uid[] getCompanySegmentationUids() {
    return m_companySegmentationUids;
  }

  public void setCompanySegmentationUids(Uid[] companySegmentationUids) {
    m_companySegmentationUids = companySegmentationUids;
  }

  private Uid[] m_companyTypeUids;

  public Uid[] getCompanyTypeUids() {
    return m_companyTypeUids;
  }

  public void setCompanyTypeUids(Uid[] companyTypeUids) {
    m_companyTypeUids = companyTypeUids;
  }

  /**
   * Both key arrays stay null until set, which is not the same as an empty array.
   */
  private CompanyKey[] m_ignoreCompanyKeys;

  public CompanyKey[] getIgnoreCompanyKeys() {
    return m_ignoreCompanyKeys;
  }

  public void setIgnoreCompanyKeys(CompanyKey[] ignoreCompanyKeys) {
    m_ignoreCompanyKeys = ignoreCompanyKeys;
  }

  private CompanyKey[] m_limitToCompanyKeys;

  public CompanyKey[] getLimitToCompanyKeys() {
    return m_limitToCompanyKeys;
  }

  public void setLimitToCompanyKeys(CompanyKey[] limitToCompanyKeys) {
    m_limitToCompanyKeys = limitToCompanyKeys;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * Primitive, so it reads false until it is set, while the array and key properties stay null.
   */
  private boolean m_internal;

  public boolean isInternal() {
    return m_internal;
  }

  public void setInternal(boolean internal) {
    m_internal = internal;
  }
}
