package com.drasavo.crm.shared.core.configuration.parameter;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Parameter form data.
 */
public class ParameterFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Class<? extends IParameter<?, ?>> m_parameterType;

  public Class<? extends IParameter<?, ?>> getParameterType() {
    return m_parameterType;
  }

  public void setParameterType(Class<? extends IParameter<?, ?>> parameterType) {
    m_parameterType = parameterType;
  }
}
