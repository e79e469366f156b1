/*
 * Holds the state of one workflow run: a client, a partner and a domicile company number, plus
 * values derived from them. No constructor sets the definition number, so it is only set when
 * initConfig is called.
 */
package com.drasavo.crm.shared.services.workflow.acc;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;
import com.drasavo.crm.shared.services.wsconsumer.VisecaClient;
import com.drasavo.crm.shared.services.wsconsumer.VisecaPartner;

public class AdvancedCardControlWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 757010L;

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

  public void setDomicileCompany(Long domicileCompany) {
    m_domicileCompany = domicileCompany;
  }

  /**
   * Returns the negation of the client's isDelcredere flag. The client must be set first, because
   * getClient returning null makes this call fail.
   */
  public boolean isRiskZalvovio() {
    return !getClient().isDelcredere();
  }

  public String getClientId() {
    return String.valueOf(getClient().getClientID());
  }

  /**
   * Returns null when no partner is set, otherwise the partner's ID.
   */
  public String getDip() {
    return getPartner() == null ? null : getPartner().getPartnerID();
  }

  public void initConfig() {
    setDefinitionNr(DEFINITION_NR);
  }

}
