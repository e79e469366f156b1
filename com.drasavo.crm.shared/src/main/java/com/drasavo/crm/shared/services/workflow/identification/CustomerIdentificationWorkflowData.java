/*
 * Holds the workflow-level data for customer identification and extends
 * ZalvovioSpecificWorkflowData. The constructor stamps the definition number 700301 onto the
 * object, so every instance built through it carries that number without the caller setting it.
 * The card number as text and as a Long, the account number, and the incoming person and company
 * numbers live in MonitoredValue holders. The caller's names, role and relation are plain fields
 * that stay null until set.
 */
package com.drasavo.crm.shared.services.workflow.identification;

import com.drasavo.crm.shared.services.workflow.MonitoredValue;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

public class CustomerIdentificationWorkflowData extends ZalvovioSpecificWorkflowData {
  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 700301L;

  public CustomerIdentificationWorkflowData() {
    // The field declarations come after the constructor in the source, but Java runs their
    // initializers before this body, so the holders already exist here.
    this.setDefinitionNr(DEFINITION_NR);
  }

  private MonitoredValue<String> m_cardNumber = new MonitoredValue<String>();
  /**
   * A String card number and a Long card number are both kept, each in its own holder; setting one
   * does not update the other.
   */
  private MonitoredValue<Long> m_cardNr = new MonitoredValue<Long>();
  private MonitoredValue<String> m_accountNumber = new MonitoredValue<String>();
  private MonitoredValue<Long> m_inPersonNr = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_inCompanyNr = new MonitoredValue<Long>();
  /**
   * These are plain fields, unlike the holders above, so their getters return the value itself and
   * a newly constructed instance returns null for them.
   */
  private String m_callerLastName;
  private String m_callerFirstName;
  private Long m_callerRole;
  private Long m_callerRelation;

  public MonitoredValue<String> getCardNumber() {
    return m_cardNumber;
  }

  public void setCardNumber(MonitoredValue<String> cardNumber) {
    this.m_cardNumber = cardNumber;
  }

  public MonitoredValue<Long> getCardNr() {
    return m_cardNr;
  }

  public void setCardNr(MonitoredValue<Long> cardNr) {
    this.m_cardNr = cardNr;
  }

  public MonitoredValue<String> getAccountNumber() {
    return m_accountNumber;
  }

  public void setAccountNumber(MonitoredValue<String> accountNumber) {
    this.m_accountNumber = accountNumber;
  }

  public MonitoredValue<Long> getInPersonNr() {
    return m_inPersonNr;
  }

  public void setInPersonNr(MonitoredValue<Long> inPersonNr) {
    this.m_inPersonNr = inPersonNr;
  }

  public MonitoredValue<Long> getInCompanyNr() {
    return m_inCompanyNr;
  }

  public void setInCompanyNr(MonitoredValue<Long> inCompanyNr) {
    this.m_inCompanyNr = inCompanyNr;
  }

  public String getCallerLastName() {
    return m_callerLastName;
  }

  public void setCallerLastName(String callerLastName) {
    this.m_callerLastName = callerLastName;
  }

  public String getCallerFirstName() {
    return m_callerFirstName;
  }

  public void setCallerFirstName(String callerFirstName) {
    this.m_callerFirstName = callerFirstName;
  }

  public Long getCallerRole() {
    return m_callerRole;
  }

  public void setCallerRole(Long callerRole) {
    this.m_callerRole = callerRole;
  }

  public Long getCallerRelation() {
    return m_callerRelation;
  }

  public void setCallerRelation(Long callerRelation) {
    this.m_callerRelation = callerRelation;
  }
}
