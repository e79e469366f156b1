/*
 * Form data extending AbstractZalvovioFormData that holds a workflow identifier and a case number
 * as bean properties marked BsiCaseBeanProperty. It also has two Scout field-data classes: a
 * Long[] list of reasons and a Boolean flag.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ChooseFollowingProcessStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * An explicit public no-argument constructor that does nothing beyond the implicit super call.
   */
  public ChooseFollowingProcessStepFormData() {
  }

  private Long m_workflowUid;
  private Long m_caseNr;

  @BsiCaseBeanProperty
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  @BsiCaseBeanProperty
  public void setWorkflowUid(Long workflowUid) {
    this.m_workflowUid = workflowUid;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }

  public InformationReason getInformationReason() {
    return getFieldByClass(InformationReason.class);
  }

  public MutationRequestToFDI getMutationRequestToFDI() {
    return getFieldByClass(MutationRequestToFDI.class);
  }

  public class InformationReason extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A boxed Boolean, so the value can be null besides true and false; unboxing it into a boolean
   * fails on null.
   */
  public class MutationRequestToFDI extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
