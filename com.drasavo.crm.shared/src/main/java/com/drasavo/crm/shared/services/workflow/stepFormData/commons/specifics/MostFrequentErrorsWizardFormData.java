/*
 * Form data for a wizard step that carries a workflow definition number as a bean property and one
 * field, Errors, whose String array value is read through getFieldByClass.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MostFrequentErrorsWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private Long m_workflowDefinitionNr;

  @BsiCaseBeanProperty
  public void setWorkflowDefinitionNr(Long workflowDefinitionNr) {
    this.m_workflowDefinitionNr = workflowDefinitionNr;
  }

  @BsiCaseBeanProperty
  public Long getWorkflowDefinitionNr() {
    return m_workflowDefinitionNr;
  }

  public Errors getErrors() {
    return getFieldByClass(Errors.class);
  }

  /**
   * The value is an array, so null and an empty array are distinct states.
   */
  public class Errors extends AbstractValueFieldData<String[]> {
    private static final long serialVersionUID = 1L;
  }
}
