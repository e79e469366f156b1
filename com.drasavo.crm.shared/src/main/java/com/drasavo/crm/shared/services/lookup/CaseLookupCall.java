/*
 * Lookup call resolved by ICaseLookupService that carries optional person, company and workflow
 * filters beside the inherited key and text. The three are plain properties without the
 * bean-property annotation, and each is null until its setter is called.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CaseLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICaseLookupService.class;
  }

  private Long m_personNr;
  private Long m_companyNr;
  private Long m_workflowUid;

  public Long getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  public void setWorkflowUid(Long workflowUid) {
    m_workflowUid = workflowUid;
  }

}
