/*
 * Extends AbstractZalvovioFormData with the data of a status change step. Four plain annotated
 * bean properties are read and written directly: a mail switch, a workflow uid, an array of
 * disabled codes and the case number. The name, client id, old and new status uids and the
 * information reasons live in value field data objects reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChangeStatusStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * The Boolean and array fields start as null, so callers must treat null as distinct from false
   * or from an empty array.
   */
  private Boolean m_disabledMail;
  private Long m_workflowUid;
  private Long[] m_disabledCodes;
  private Long m_caseNr;

  @BsiCaseBeanProperty
  public Boolean getDisabledMail() {
    return m_disabledMail;
  }

  @BsiCaseBeanProperty
  public void setDisabledMail(Boolean disabledMail) {
    m_disabledMail = disabledMail;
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
  public Long[] getDisabledCodes() {
    // Returns the stored array reference itself, so a caller that changes its elements changes
    // this object's state.
    return m_disabledCodes;
  }

  @BsiCaseBeanProperty
  public void setDisabledCodes(Long[] disabledCodes) {
    m_disabledCodes = disabledCodes;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ClientId getClientId() {
    return getFieldByClass(ClientId.class);
  }

  public StatusOldUid getStatusOldUid() {
    return getFieldByClass(StatusOldUid.class);
  }

  public StatusNewUid getStatusNewUid() {
    return getFieldByClass(StatusNewUid.class);
  }

  public InformationReason getInformationReason() {
    return getFieldByClass(InformationReason.class);
  }

  public class Name extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ClientId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The old and new status are separate Long fields. Nothing here checks that they differ or that
   * the new one is not among the disabled codes.
   */
  public class StatusOldUid extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class StatusNewUid extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class InformationReason extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }
}
