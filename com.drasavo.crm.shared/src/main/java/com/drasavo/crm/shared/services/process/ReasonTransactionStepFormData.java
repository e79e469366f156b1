/*
 * Holds a reason transaction step. Three Long identifiers (case number, workflow uid and reason
 * transaction id) are plain properties, and one multi-valued InformationReason field is read
 * through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ReasonTransactionStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public ReasonTransactionStepFormData() {

  }

  /**
   * All three identifiers are boxed Long and stay null until set, so an unset id can be told apart
   * from 0.
   */
  private Long m_caseNr;
  private Long m_workflowUid;
  private Long m_reasonTransactionId;

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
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
  public Long getReasonTransactionId() {
    return m_reasonTransactionId;
  }

  @BsiCaseBeanProperty
  public void setReasonTransactionId(Long reasonTransactionId) {
    m_reasonTransactionId = reasonTransactionId;
  }

  /**
   * Long[] allows several information reasons to be selected together.
   */
  public class InformationReason extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  @SuppressWarnings("squid:UndocumentedApi")
  public InformationReason getInformationReason() {
    return (InformationReason) getFieldByClass(InformationReason.class);
  }

}
