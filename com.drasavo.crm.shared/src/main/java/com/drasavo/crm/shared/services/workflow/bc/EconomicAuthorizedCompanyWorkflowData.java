/*
 * Workflow data for a company authorization workflow that holds a client and a partner and derives
 * the client id, partner id and risk flag from those two objects. initConfig stamps the definition
 * number and marks the workflow context with a company flag.
 */
package com.drasavo.crm.shared.services.workflow.bc;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class EconomicAuthorizedCompanyWorkflowData extends AbstractZalvovioCRMWorkflowData {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 700004L;

  private VisecaClient m_client;
  private VisecaPartner m_partner;
  private Long m_domicileCompany;

  /**
   * The partner wins over the client. A partner whose flag is false gives false even when the
   * client's flag is true, and with neither set the result is false.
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

  /**
   * Requires a client to be set, since it is dereferenced without a null check; the result is the
   * negation of its delcredere flag.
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
    getWorkflowContext().setPropertyValue("IS_ECONOMIC_AUTH_COMPANY_WF", true);
  }

  public Long getDomicileCompany() {
    return m_domicileCompany;
  }

  public void setDomicileCompany(Long domicileCompany) {
    m_domicileCompany = domicileCompany;
  }

}
