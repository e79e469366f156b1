/*
 * Workflow data for modifying an economic authorization: it carries a client, a partner and a
 * domicile company, and derives the client id, partner id and risk flag from the first two. Unlike
 * the company and person variants, initConfig only sets the definition number and adds no context
 * flag.
 */
package com.drasavo.crm.shared.services.workflow.bc;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class EconomicAuthorizedModifyWorkflowData extends AbstractZalvovioCRMWorkflowData {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 757000L;

  private VisecaClient m_client;
  private VisecaPartner m_partner;
  private Long m_domicileCompany;

  @Override
  public VisecaPartner getPartner() {
    return m_partner;
  }

  public void setPartner(VisecaPartner partner) {
    m_partner = partner;
  }

  @Override
  public VisecaClient getClient() {
    return m_client;
  }

  public void setClient(VisecaClient client) {
    m_client = client;
  }

  public Long getDomicileCompany() {
    return m_domicileCompany;
  }

  public void setDomicileCompany(Long m_domicileCompany) {
    this.m_domicileCompany = m_domicileCompany;
  }

  /**
   * Requires a client to be set, because both this method and getClientId dereference it without a
   * null check.
   */
  public boolean isRiskZalvovio() {
    return !getClient().isDelcredere();
  }

  public String getClientId() {
    return String.valueOf(getClient().getClientID());
  }

  public String getDip() {
    return getPartner() == null ? null : getPartner().getPartnerID();
  }

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
  }

}
