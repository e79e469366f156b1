/*
 * Adds two flags to the Zalvovio step data: one records that external data was applied, and one
 * records whether the form data changed. The changed flag can be set either way.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

public abstract class AbstractZalvovioCRMWorkflowStepData<T extends AbstractZalvovioFormData> extends AbstractZalvovioWorkflowStepData<T> {
  private static final long serialVersionUID = 1L;
  private boolean m_externalDataApplied;
  private boolean m_formDataChanged = false;

  public boolean isExternalDataApplied() {
    return m_externalDataApplied;
  }

  /**
   * Takes no argument. Once set, the flag stays true for this object, because no method here
   * clears it.
   */
  public void setExternalDataApplied() {
    m_externalDataApplied = true;
  }

  public boolean isFormDataChanged() {
    return m_formDataChanged;
  }

  public void setFormDataChanged(boolean formDataChanged) {
    m_formDataChanged = formDataChanged;
  }
}
