/*
 * Stand-in for the framework's form data base class, written from the project's callers: a form data holds one
 * field data per inner AbstractFormFieldData class and one property data per inner AbstractPropertyData class,
 * found by class.
 */
package org.eclipse.scout.rt.shared.data.form;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

public abstract class AbstractFormData implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private Map<Class<? extends AbstractPropertyData>, AbstractPropertyData> m_propertyMap;
  private Map<Class<? extends AbstractFormFieldData>, AbstractFormFieldData> m_fieldMap;

  public AbstractFormData() {
    m_propertyMap = FormDataUtility.createInnerInstances(this, AbstractFormData.class, AbstractPropertyData.class);
    m_fieldMap = FormDataUtility.createInnerInstances(this, AbstractFormData.class, AbstractFormFieldData.class);
  }

  @SuppressWarnings("unchecked")
  public <T extends AbstractFormFieldData> T getFieldByClass(Class<T> c) {
    T f = (T) m_fieldMap.get(c);
    return f != null ? f : FieldDataSupport.findNested(getFields(), c);
  }

  @SuppressWarnings("unchecked")
  public <T extends AbstractPropertyData> T getPropertyByClass(Class<T> c) {
    return (T) m_propertyMap.get(c);
  }

  /**
   * The direct fields of this form data, each once.
   */
  public AbstractFormFieldData[] getFields() {
    return FieldDataSupport.distinctFields(m_fieldMap);
  }

  public AbstractPropertyData<?>[] getAllProperties() {
    return FieldDataSupport.distinct(m_propertyMap).toArray(new AbstractPropertyData<?>[0]);
  }

  /**
   * All fields including nested ones: one map per container (0 = this form data, then every field that has fields,
   * in visiting order), each from field id to field.
   */
  public Map<Integer, Map<String, AbstractFormFieldData>> getAllFieldsRec() {
    Map<Integer, Map<String, AbstractFormFieldData>> result = new LinkedHashMap<Integer, Map<String, AbstractFormFieldData>>();
    FieldDataSupport.collect(getFields(), result);
    return result;
  }

  /**
   * Replaces (or with null removes) the field held under this class.
   */
  public void setFieldByClass(Class<? extends AbstractFormFieldData> c, AbstractFormFieldData v) {
    if (v == null) {
      m_fieldMap.remove(c);
    }
    else {
      m_fieldMap.put(c, v);
    }
  }

  /**
   * Replaces (or with null removes) the property held under this class.
   */
  public void setPropertyByClass(Class<? extends AbstractPropertyData> c, AbstractPropertyData v) {
    if (v == null) {
      m_propertyMap.remove(c);
    }
    else {
      m_propertyMap.put(c, v);
    }
  }
}
