/*
 * Lookup call answered by ICustomerIdentificationRelatedPersonsLookupService, carrying a person
 * number, a company number and a role uid as parameters.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CustomerIdentificationRelatedPersonsLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * All three start null and are set independently; the call enforces no combination of them, so
   * any subset, including none, may reach the service.
   */
  private Long m_personNr;
  private Long m_companyNr;
  private Long m_roleUid;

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
  public Long getRoleUid() {
    return m_roleUid;
  }

  @BsiCaseBeanProperty
  public void setRoleUid(Long roleUid) {
    m_roleUid = roleUid;
  }

  /**
   * The service is fixed per class, so every instance of this call goes to the same service
   * whatever parameters are set.
   */
  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICustomerIdentificationRelatedPersonsLookupService.class;
  }

}
