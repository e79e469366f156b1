/*
 * Holds the state of the customer identification overview step: the person and company numbers and
 * the caller's last name, first name, role and relation, each in a MonitoredValue, plus a
 * ProductSelection. It extends the shared step data base class typed by
 * CustomerIdentificationOverviewStepFormData, which ties this step to that form data class.
 * Getters hand out the live holder objects, so callers change values in place. Setters swap out
 * the whole holder instead.
 */
package com.drasavo.crm.shared.services.workflow.identification;

import com.drasavo.crm.shared.services.process.CustomerIdentificationOverviewStepFormData;
import com.drasavo.crm.shared.services.workflow.MonitoredValue;
import com.drasavo.crm.shared.services.workflow.ProductSelection;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public class CustomerIdentificationOverviewStepData extends AbstractZalvovioWorkflowStepData<CustomerIdentificationOverviewStepFormData> {
  private static final long serialVersionUID = 1L;
  /**
   * One of four consecutive identification numbers from 700301 to 700304; the overview step takes
   * 700303, between the search step's 700302 and the questions step's 700304.
   */
  public static final long DEFINITION_NR = 700303L;

  private MonitoredValue<Long> m_personNr = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_companyNr = new MonitoredValue<Long>();
  private MonitoredValue<String> m_callerLastName = new MonitoredValue<String>();
  private MonitoredValue<String> m_callerFirstName = new MonitoredValue<String>();
  private MonitoredValue<Long> m_callerRole = new MonitoredValue<Long>();
  private MonitoredValue<Long> m_callerRelation = new MonitoredValue<Long>();
  /**
   * Unlike the monitored fields, this one has no initializer, so getProduct returns null until
   * setProduct is called.
   */
  private ProductSelection m_product;

  public MonitoredValue<Long> getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(MonitoredValue<Long> personNr) {
    this.m_personNr = personNr;
  }

  public MonitoredValue<Long> getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(MonitoredValue<Long> companyNr) {
    this.m_companyNr = companyNr;
  }

  public ProductSelection getProduct() {
    return m_product;
  }

  public void setProduct(ProductSelection product) {
    m_product = product;
  }

  public MonitoredValue<String> getCallerLastName() {
    return m_callerLastName;
  }

  public void setCallerLastName(MonitoredValue<String> callerLastName) {
    this.m_callerLastName = callerLastName;
  }

  public MonitoredValue<String> getCallerFirstName() {
    return m_callerFirstName;
  }

  public void setCallerFirstName(MonitoredValue<String> callerFirstName) {
    this.m_callerFirstName = callerFirstName;
  }

  public MonitoredValue<Long> getCallerRole() {
    return m_callerRole;
  }

  public void setCallerRole(MonitoredValue<Long> callerRole) {
    this.m_callerRole = callerRole;
  }

  public MonitoredValue<Long> getCallerRelation() {
    return m_callerRelation;
  }

  public void setCallerRelation(MonitoredValue<Long> callerRelation) {
    this.m_callerRelation = callerRelation;
  }

}
