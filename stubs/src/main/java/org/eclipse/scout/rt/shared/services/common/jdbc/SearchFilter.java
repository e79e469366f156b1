/*
 * Stand-in for the framework's search filter (the search form's state sent with a table page query), written from the
 * project's callers.
 */
package org.eclipse.scout.rt.shared.services.common.jdbc;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SearchFilter implements Serializable {
  private static final long serialVersionUID = 1L;

  private AbstractFormData m_formData;
  private boolean m_completed;

  public AbstractFormData getFormData() {
    return m_formData;
  }

  public void setFormData(AbstractFormData formData) {
    m_formData = formData;
  }

  public boolean isCompleted() {
    return m_completed;
  }

  public void setCompleted(boolean completed) {
    m_completed = completed;
  }
}
