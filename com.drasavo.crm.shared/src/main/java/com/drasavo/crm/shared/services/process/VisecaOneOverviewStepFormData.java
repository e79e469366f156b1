/*
 * Bundles fifteen plain bean properties for one case step: a date, status and address strings,
 * numeric keys and two Object[][] row sets, with no Scout field data of its own. Every getter
 * returns the field as stored and every setter overwrites it without validation, so an unset value
 * reads as null. The class does not tie properties together; selectedPersonNr and
 * selectedPersonNo, for example, are stored separately and may disagree.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

import java.util.Date;

public class VisecaOneOverviewStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * java.util.Date is mutable and is stored by reference, so a later change to the Date that was
   * passed in also changes this property.
   */
  private Date m_registrationDate;

  private String m_status;

  private String m_registrationIp;

  /**
   * Repeats the case key that the reasons-step form data also carries, as a separate value in a
   * separate object that nothing here keeps in step.
   */
  private Long m_caseNr;

  private Long m_selectedAction;

  private String m_emailAddressStatus;

  /**
   * Rows are arrays of Object with no column layout fixed in this class, so the reader must know
   * what each column index means.
   */
  private Object[][] m_prRows;

  private Long m_selectedPersonNr;

  private Object[][] m_aclRows;

  private String m_emailAddress;

  private Long m_workflowUid;

  private String m_visecaOneId;

  private String m_selectedPersonNo;

  private String m_targetAddress;

  private String m_authenticationType;

  @BsiCaseBeanProperty
  public Date getRegistrationDate() {
    return m_registrationDate;
  }

  @BsiCaseBeanProperty
  public void setRegistrationDate(Date registrationDate) {
    m_registrationDate = registrationDate;
  }

  @BsiCaseBeanProperty
  public String getStatus() {
    return m_status;
  }

  @BsiCaseBeanProperty
  public void setStatus(String status) {
    m_status = status;
  }

  @BsiCaseBeanProperty
  public String getRegistrationIp() {
    return m_registrationIp;
  }

  @BsiCaseBeanProperty
  public void setRegistrationIp(String registrationIp) {
    m_registrationIp = registrationIp;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Long getSelectedAction() {
    return m_selectedAction;
  }

  @BsiCaseBeanProperty
  public void setSelectedAction(Long selectedAction) {
    m_selectedAction = selectedAction;
  }

  @BsiCaseBeanProperty
  public String getEmailAddressStatus() {
    return m_emailAddressStatus;
  }

  @BsiCaseBeanProperty
  public void setEmailAddressStatus(String emailAddressStatus) {
    m_emailAddressStatus = emailAddressStatus;
  }

  @BsiCaseBeanProperty
  public Object[][] getPrRows() {
    return m_prRows;
  }

  /**
   * Stores the caller's array reference as is, so later changes the caller makes to that array
   * show through getPrRows.
   */
  @BsiCaseBeanProperty
  public void setPrRows(Object[][] prRows) {
    m_prRows = prRows;
  }

  @BsiCaseBeanProperty
  public Long getSelectedPersonNr() {
    return m_selectedPersonNr;
  }

  @BsiCaseBeanProperty
  public void setSelectedPersonNr(Long selectedPersonNr) {
    m_selectedPersonNr = selectedPersonNr;
  }

  @BsiCaseBeanProperty
  public Object[][] getAclRows() {
    return m_aclRows;
  }

  /**
   * Works like setPrRows: the array is kept by reference, not copied.
   */
  @BsiCaseBeanProperty
  public void setAclRows(Object[][] aclRows) {
    m_aclRows = aclRows;
  }

  @BsiCaseBeanProperty
  public String getEmailAddress() {
    return m_emailAddress;
  }

  @BsiCaseBeanProperty
  public void setEmailAddress(String emailAddress) {
    m_emailAddress = emailAddress;
  }

  @BsiCaseBeanProperty
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  @BsiCaseBeanProperty
  public void setWorkflowUid(Long workflowUid) {
    m_workflowUid = workflowUid;
  }

  @BsiCaseBeanProperty
  public String getVisecaOneId() {
    return m_visecaOneId;
  }

  @BsiCaseBeanProperty
  public void setVisecaOneId(String visecaOneId) {
    m_visecaOneId = visecaOneId;
  }

  @BsiCaseBeanProperty
  public String getSelectedPersonNo() {
    return m_selectedPersonNo;
  }

  @BsiCaseBeanProperty
  public void setSelectedPersonNo(String selectedPersonNo) {
    m_selectedPersonNo = selectedPersonNo;
  }

  @BsiCaseBeanProperty
  public String getTargetAddress() {
    return m_targetAddress;
  }

  @BsiCaseBeanProperty
  public void setTargetAddress(String targetAddress) {
    m_targetAddress = targetAddress;
  }

  @BsiCaseBeanProperty
  public String getAuthenticationType() {
    return m_authenticationType;
  }

  @BsiCaseBeanProperty
  public void setAuthenticationType(String authenticationType) {
    m_authenticationType = authenticationType;
  }
}
