/*
 * Adds two flags to workflow step data: whether the form data changed, which callers can set
 * either way, and whether external data was applied, which can only be set to true and is never
 * reset here.
 */
package com.drasavo.crm.shared.services.common.workflow;

import com.drasavo.crm.shared.services.workflow.AbstractSpecificWorkflowStepData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public abstract class AbstractCRMWorkflowStepData<T extends AbstractFormData> extends AbstractSpecificWorkflowStepData<T> {
  private static final long serialVersionUID = 1L;

  private boolean m_formDataChanged = false;
  private boolean m_externalDataApplied;

  public boolean isExternalDataApplied() {
    return m_externalDataApplied;
  }

  public void setExternalDataApplied() {
    m_externalDataApplied = true;
  }

  public boolean isFormDataChanged() {
    return m_formDataChanged;
  }

  public void setFormDataChanged(boolean formDataChanged) {
    this.m_formDataChanged = formDataChanged;
  }

}
