/*
 * Builds a lookup request for the service registered under ITemplateLookupService. It carries two
 * extra strings, m_personFl and m_companyFl, and both of their accessor pairs are annotated with
 * BsiCaseBeanProperty.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TemplateLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Both strings start as null, and the setters store any value, including null or empty, without
   * checks.
   */
  private String m_personFl;
  private String m_companyFl;

  @BsiCaseBeanProperty
  public String getPersonFl() {
    return m_personFl;
  }

  @BsiCaseBeanProperty
  public void setPersonFl(String personFl) {
    this.m_personFl = personFl;
  }

  @BsiCaseBeanProperty
  public String getCompanyFl() {
    return m_companyFl;
  }

  @BsiCaseBeanProperty
  public void setCompanyFl(String companyFl) {
    this.m_companyFl = companyFl;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITemplateLookupService.class;
  }

}
