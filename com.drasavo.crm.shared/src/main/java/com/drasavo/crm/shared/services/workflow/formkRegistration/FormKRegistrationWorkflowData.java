/*
 * Workflow data for definition number 756360 that also holds an array of step data objects,
 * supplied and read through a plain setter and getter.
 */
package com.drasavo.crm.shared.services.workflow.formkRegistration;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.ZalvovioWorkflowData;

public class FormKRegistrationWorkflowData extends ZalvovioWorkflowData {

  /**
   * Raw-typed array, so any AbstractZalvovioWorkflowStepData subclass fits regardless of its form
   * data type; it stays null until set.
   */
  private AbstractZalvovioWorkflowStepData[] m_externalStepDatas;

  public final static long DEFINITION_NR = 756360;

  private static final long serialVersionUID = 1L;

  public FormKRegistrationWorkflowData() {
    setDefinitionNr(FormKRegistrationWorkflowData.DEFINITION_NR);
  }

  /**
   * Returns the stored array reference itself, so changes a caller makes to its elements are
   * visible here.
   */
  public AbstractZalvovioWorkflowStepData[] getExternalStepDatas() {
    return m_externalStepDatas;
  }

  public void setExternalStepDatas(AbstractZalvovioWorkflowStepData[] stepDatas) {
    m_externalStepDatas = stepDatas;
  }

}
