/*
 * Holds the data of a limits overview step: a person number and three group field data objects for
 * customer information, limits overview history and case history. Each is a bean property whose
 * getter and setter are marked BsiCaseBeanProperty. All four start as null, and the class creates
 * none of the group data itself.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons;

import com.drasavo.crm.shared.formFields.data.CaseHistoryTableGroupFieldData;
import com.drasavo.crm.shared.formFields.data.CustomerInformationGroupFieldData;
import com.drasavo.crm.shared.formFields.data.LimitsOverviewHistoryTableGroupFieldData;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LimitsOverviewStepFormData extends AbstractZalvovioFormData {

  /**
   * A fixed id, so Java serialization does not derive a new one when fields change.
   */
  private static final long serialVersionUID = 2431125735838007857L;

  private Long m_personNr;

  /**
   * Unlike m_personNr, these three fields have no m_ prefix; the setters store the caller's object
   * rather than a copy.
   */
  private CustomerInformationGroupFieldData customerInformationGroupFieldData;
  private LimitsOverviewHistoryTableGroupFieldData limitsOverviewHistoryTableGroupFieldData;
  private CaseHistoryTableGroupFieldData caseHistoryTableGroupFieldData;

  @BsiCaseBeanProperty
  public CustomerInformationGroupFieldData getCustomerInformationGroupFieldData() {
    return customerInformationGroupFieldData;
  }

  @BsiCaseBeanProperty
  public void setCustomerInformationGroupFieldData(CustomerInformationGroupFieldData customerInformationGroupFieldData) {
    this.customerInformationGroupFieldData = customerInformationGroupFieldData;
  }

  @BsiCaseBeanProperty
  public LimitsOverviewHistoryTableGroupFieldData getLimitsOverviewHistoryTableGroupFieldData() {
    return limitsOverviewHistoryTableGroupFieldData;
  }

  @BsiCaseBeanProperty
  public void setLimitsOverviewHistoryTableGroupFieldData(LimitsOverviewHistoryTableGroupFieldData limitsOverviewHistoryTableGroupFieldData) {
    this.limitsOverviewHistoryTableGroupFieldData = limitsOverviewHistoryTableGroupFieldData;
  }

  @BsiCaseBeanProperty
  public CaseHistoryTableGroupFieldData getCaseHistoryTableGroupFieldData() {
    return caseHistoryTableGroupFieldData;
  }

  @BsiCaseBeanProperty
  public void setCaseHistoryTableGroupFieldData(CaseHistoryTableGroupFieldData caseHistoryTableGroupFieldData) {
    this.caseHistoryTableGroupFieldData = caseHistoryTableGroupFieldData;
  }

  /**
   * A Long rather than a primitive, so null here means no person number has been set.
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }
}
