/*
 * Stand-in for the framework's form field data, written from the project's callers: holds the "value set" flag
 * and, for group-like fields, one field data per inner AbstractFormFieldData class, found by class.
 */
package org.eclipse.scout.rt.shared.data.form.fields;

import java.io.Serializable;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.FieldDataSupport;
import org.eclipse.scout.rt.shared.data.form.FormDataUtility;

public abstract class AbstractFormFieldData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> m_fieldMap;
  private boolean m_valueSet;

  public AbstractFormFieldData() {
    m_fieldMap = FormDataUtility.createInnerInstances(this, AbstractFormFieldData.class, AbstractFormFieldData.class);
  }

  /**
   * The id of the field: its simple class name.
   */
  public String getFieldId() {
    return getClass().getSimpleName();
  }

  @SuppressWarnings("unchecked")
  public <T extends AbstractFormFieldData> T getFieldByClass(Class<T> c) {
    return (T) m_fieldMap.get(c);
  }

  public AbstractFormFieldData[] getFields() {
    return FieldDataSupport.distinctFields(m_fieldMap);
  }

  public boolean isValueSet() {
    return m_valueSet;
  }

  public void setValueSet(boolean valueSet) {
    m_valueSet = valueSet;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[valueSet=" + m_valueSet + "]";
  }
}
