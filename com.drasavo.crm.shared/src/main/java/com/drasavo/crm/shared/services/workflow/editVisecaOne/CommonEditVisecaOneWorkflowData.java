package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

import java.util.Date;
import java.util.List;

/**
 * Shared data for the edit workflows of this package; subclasses only change the definition
 * number.
 */
public class CommonEditVisecaOneWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = -9049822972094403920L;

  /**
   * Action codes for selectedAction, 0 to 4; the field is compared against these boxed Long
   * values.
   */
  public static final Long ACTION_SEND_FIRST_ACTIVATION_LETTER = 0l;
  public static final Long ACTION_SEND_RESET_LETTER = 1l;
  public static final Long ACTION_REMOVE_CARDHOLDER = 2l;
  public static final Long ACTION_DELETE_VISECAONE_ACCOUNT = 3l;
  public static final Long ACTION_DELETE_ALL_CARDS = 4l;

  /**
   * Status text as a plain string; comparisons against it are case-sensitive.
   */
  public static final String PENDING_LETTER_VERIFICATION_STATUS = "VerificationPending";

  private String personNo;
  private String visecaOneId;
  private Date registrationDate;
  private String emailAddress;
  private String targetAddress;
  private String status;
  private String registrationIp;
  private String emailAddressStatus;
  private String authenticationType;
  /**
   * The row lists are stored and returned by reference, and are null until set.
   */
  private List<ActivationCodeLetterTableRowData> aclRows;
  private List<PostReturnTableRowData> prRows;
  /**
   * Null means no action chosen; otherwise it should hold one of the ACTION constants.
   */
  private Long selectedAction;

  /**
   * @return the visecaOneId
   */
  public String getVisecaOneId() {
    return visecaOneId;
  }

  /**
   * @param visecaOneId
   *          the visecaOneId to set
   */
  public void setVisecaOneId(String visecaOneId) {
    this.visecaOneId = visecaOneId;
  }

  /**
   * @return the registrationDate
   */
  public Date getRegistrationDate() {
    return registrationDate;
  }

  /**
   * @param registrationDate
   *          the registrationDate to set
   */
  public void setRegistrationDate(Date registrationDate) {
    this.registrationDate = registrationDate;
  }

  /**
   * @return the emailAddress
   */
  public String getEmailAddress() {
    return emailAddress;
  }

  /**
   * @param emailAddress
   *          the emailAddress to set
   */
  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  /**
   * @return the targetAddress
   */
  public String getTargetAddress() {
    return targetAddress;
  }

  /**
   * @param targetAddress
   *          the targetAddress to set
   */
  public void setTargetAddress(String targetAddress) {
    this.targetAddress = targetAddress;
  }

  /**
   * @return the status
   */
  public String getStatus() {
    return status;
  }

  /**
   * @param status
   *          the status to set
   */
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * @return the registrationIp
   */
  public String getRegistrationIp() {
    return registrationIp;
  }

  /**
   * @param registratioIp
   *          the registrationIp to set
   */
  public void setRegistrationIp(String registratioIp) {
    this.registrationIp = registratioIp;
  }

  /**
   * @return the emailAddressStatus
   */
  public String getEmailAddressStatus() {
    return emailAddressStatus;
  }

  /**
   * @param emailAddressStatus
   *          the emailAddressStatus to set
   */
  public void setEmailAddressStatus(String emailAddressStatus) {
    this.emailAddressStatus = emailAddressStatus;
  }

  /**
   * @return the authenticationType
   */
  public String getAuthenticationType() {
    return authenticationType;
  }

  /**
   * @param authenticationType
   *          the authenticationType to set
   */
  public void setAuthenticationType(String authenticationType) {
    this.authenticationType = authenticationType;
  }

  /**
   * @return the aclRows
   */
  public List<ActivationCodeLetterTableRowData> getAclRows() {
    return aclRows;
  }

  /**
   * @param aclRows
   *          the aclRows to set
   */
  public void setAclRows(List<ActivationCodeLetterTableRowData> aclRows) {
    this.aclRows = aclRows;
  }

  /**
   * @return the prRows
   */
  public List<PostReturnTableRowData> getPrRows() {
    return prRows;
  }

  /**
   * @param prRows
   *          the prRows to set
   */
  public void setPrRows(List<PostReturnTableRowData> prRows) {
    this.prRows = prRows;
  }

  /**
   * @return the selectedAction
   */
  public Long getSelectedAction() {
    return selectedAction;
  }

  /**
   * @param selectedAction
   *          the selectedAction to set
   */
  public void setSelectedAction(Long selectedAction) {
    this.selectedAction = selectedAction;
  }

  /**
   * @return the personNo
   */
  public String getPersonNo() {
    return personNo;
  }

  /**
   * @param personNo
   *          the personNo to set
   */
  public void setPersonNo(String personNo) {
    this.personNo = personNo;
  }

}
