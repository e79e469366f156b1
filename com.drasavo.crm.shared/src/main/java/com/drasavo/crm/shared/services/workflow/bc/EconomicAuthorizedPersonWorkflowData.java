/*
 * Workflow data for a person authorization workflow that holds a client, a partner, a domicile
 * company and a separately set client number. The partner and client answer the delegation and id
 * questions, and the client number stands in for the id when no client is present. initConfig sets
 * the definition number and marks the context with a person flag.
 */
package com.drasavo.crm.shared.services.workflow.bc;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class EconomicAuthorizedPersonWorkflowData extends AbstractZalvovioCRMWorkflowData {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 700005L;

  private VisecaClient m_client;
  private VisecaPartner m_partner;
  private Long m_domicileCompany;
  // fallback for the client id when no client is set
  private Long m_clientNr;


  /**
   * Checks the partner first and only falls back to the client when no partner is set; with
   * neither present the answer is false.
   */
  public boolean isDelegationAgreement() throws ProcessingException {
    VisecaPartner dip = getPartner();
    if (dip != null) {
      return dip.isDelegationAgr();
    }
    VisecaClient client = getClient();
    return client != null && client.isDelegationAgr();
  }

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
   * Unlike getClientId, this has no fallback and requires a client to be set.
   */
  public boolean isRiskZalvovio() {
    return !getClient().isDelcredere();
  }

  public String getClientId() {
    // Example: with no client and a client number of 42, the result is "42".
    return String.valueOf((getClient()!=null)?getClient().getClientID() : getClientNr());
  }


  public String getDip() {
    return getPartner() == null ? null : getPartner().getPartnerID();
  }

  public Long getClientNr() {
    return m_clientNr;
  }

  public void setClientNr(Long clientNr) {
    this.m_clientNr = clientNr;
  }

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
    getWorkflowContext().setPropertyValue("IS_ECONOMIC_AUTH_PERSON_WF", true);
  }

}
