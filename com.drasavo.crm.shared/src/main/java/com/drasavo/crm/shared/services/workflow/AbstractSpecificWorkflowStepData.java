/*
 * Generic step data that carries a typed form data object, a map of field constraints keyed by
 * string, and a flag telling whether those constraints are validated.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.crm.shared.services.common.workflow.FormFieldConstraint;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import java.util.Map;

/**
 * Generischer Basistyp für Workflow-Step-Daten
 */
public abstract class AbstractSpecificWorkflowStepData<T extends AbstractFormData> extends AbstractCommonWorkflowStepData {

  private static final long serialVersionUID = 1L;

  private T m_formData;
  private Map<String, FormFieldConstraint> m_constraints;
  /**
   * Set from the overridable hook during field initialization, before any subclass constructor
   * body runs, so an override must not rely on subclass fields; with no setter, only an override
   * changes it.
   */
  private boolean m_constraintsValidationEnabled = getConfiguredConstraintsValidationEnabled();

  public T getFormData() {
    return m_formData;
  }

  public void setFormData(T formData) {
    this.m_formData = formData;
  }

  public Map<String, FormFieldConstraint> getConstraints() {
    return m_constraints;
  }

  public void setConstraints(Map<String, FormFieldConstraint> constraints) {
    this.m_constraints = constraints;
  }

  public boolean isConstraintsValidationEnabled() {
    return m_constraintsValidationEnabled;
  }

  /*
   * Constraint validation is enabled by default
   */
  protected boolean getConfiguredConstraintsValidationEnabled() {
    return true;
  }

}
