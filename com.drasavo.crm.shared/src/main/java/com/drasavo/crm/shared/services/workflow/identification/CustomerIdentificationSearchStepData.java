/*
 * Holds the state of the customer search step, typed by CustomerSearchWizardFormData. The incoming
 * person and company numbers live in MonitoredValue holders created along with the object. The
 * outgoing numbers, the channel and the caller's names, role and relation are plain Long and
 * String fields that stay null until their setters run. Getters for the plain fields return the
 * value itself, so unlike the holders they cannot be changed in place.
 */
package com.drasavo.crm.shared.services.workflow.identification;

import com.drasavo.crm.shared.services.process.CustomerSearchWizardFormData;
import com.drasavo.crm.shared.services.workflow.MonitoredValue;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class CustomerIdentificationSearchStepData extends AbstractZalvovioWorkflowStepData<CustomerSearchWizardFormData> {
  private static final long serialVersionUID = 1L;
  /**
   * Sits between the workflow data's 700301 and the overview step's 700303.
   */
  public static final long DEFINITION_NR = 700302L;

  private MonitoredValue<Long> m_inPersonNr = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_inCompanyNr = new MonitoredValue<Long>();
  /**
   * The out numbers are separate fields from the in holders; setting one pair does not touch the
   * other.
   */
  private Long m_outPersonNr;
  private Long m_outCompanyNr;
  /**
   * The channel is a plain Long here but a MonitoredValue<Long> in
   * CustomerIdentificationQuestionsStepData, so copying it across means wrapping it in a holder.
   */
  private Long m_channel;
  private String m_callerLastName;
  private String m_callerFirstName;
  private Long m_callerRole;
  private Long m_callerRelation;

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

  public Long getOutPersonNr() {
    return m_outPersonNr;
  }

  public void setOutPersonNr(Long outPersonNr) {
    this.m_outPersonNr = outPersonNr;
  }

  public Long getOutCompanyNr() {
    return m_outCompanyNr;
  }

  public void setOutCompanyNr(Long outCompanyNr) {
    this.m_outCompanyNr = outCompanyNr;
  }

  public Long getChannel() {
    return m_channel;
  }

  public void setChannel(Long channel) {
    this.m_channel = channel;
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
