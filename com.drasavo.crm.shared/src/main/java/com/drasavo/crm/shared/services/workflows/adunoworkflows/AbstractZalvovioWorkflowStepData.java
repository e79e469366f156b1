/*
 * Holds one workflow step's state: its form data of type T, a lazily created map of field
 * constraints keyed by string, a flag for constraint validation (on by default) and a flag marking
 * a return to this step (off by default). The constructor finds T's class from the runtime class's
 * direct generic superclass.
 */
package com.drasavo.crm.shared.services.workflows.adunoworkflows;

import com.drasavo.crm.shared.services.common.workflow.FormFieldConstraint;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.workflow.AbstractCommonWorkflowStepData;

import java.lang.reflect.ParameterizedType;
import java.util.Hashtable;
import java.util.Map;

public class AbstractZalvovioWorkflowStepData<T extends AbstractZalvovioFormData> extends AbstractCommonWorkflowStepData {
  private static final long serialVersionUID = -1105532697320398127L;

  protected Class<T> formDataClass;

  public AbstractZalvovioWorkflowStepData() {
    // This takes the first type argument of the runtime class's direct generic superclass, so it
    // expects a subclass that names T itself, such as one extending
    // AbstractZalvovioWorkflowStepData<SomeFormData>. For a class that passes T on through a
    // further type variable, the argument would not be a Class.
    formDataClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
  }

  public Class<T> getFormDataClass() {
    return formDataClass;
  }

  private T m_formData;
  private Map<String, FormFieldConstraint> m_constraints;
  private boolean isConstraintsValidationEnabled = true;
  private boolean comingBack = false;

  public T getFormData() {
    return m_formData;
  }

  public void setFormData(T formData) {
    m_formData = formData;
  }

  public Map<String, FormFieldConstraint> getFormFieldConstraints() {
    // The map is created on first read. If setFormFieldConstraints has stored null, the next read
    // makes a fresh empty map. A Hashtable rejects null keys and values.
    if (m_constraints == null) {
      m_constraints = new Hashtable<>();
    }
    return m_constraints;
  }

  public void setFormFieldConstraints(Map<String, FormFieldConstraint> constraints) {
    m_constraints = constraints;
  }

  public boolean isConstraintsValidationEnabled() {
    return isConstraintsValidationEnabled;
  }

  public void setConstraintsValidationEnabled(boolean isConstraintsValidationEnabled) {
    this.isConstraintsValidationEnabled = isConstraintsValidationEnabled;
  }

  /**
   * Returns the same flag as isConstraintsValidationEnabled.
   */
  protected boolean getConfiguredConstraintsValidationEnabled() {
    return isConstraintsValidationEnabled;
  }

  public boolean comingBack() {
    return comingBack;
  }

  public void setComingBack(boolean comingBack) {
    this.comingBack = comingBack;
  }

  /**
   * Whether the flow may be forwarded to the next step without doing any validation in the UI. Default is false.
   */
  public boolean canGoToNextStepAutomatically() {
    return false;
  }
}
