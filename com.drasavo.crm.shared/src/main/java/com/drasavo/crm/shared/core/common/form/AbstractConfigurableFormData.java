/*
 * Base form data that carries configurable attributes along with a form's own fields: an array of
 * attribute beans and a separate untyped property value.
 */
package com.drasavo.crm.shared.core.common.form;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Abstract configurable form data.
 */
public class AbstractConfigurableFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private AttributeBean[] m_attributeBeans;
  /**
   * Typed as Object, so it holds whatever the form puts there; the getter returns it unchanged.
   */
  private Object m_attributeBeansProperty;

  public AttributeBean[] getAttributeBeans() {
    return m_attributeBeans;
  }

  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }

  public Object getAttributeBeansProperty() {
    return m_attributeBeansProperty;
  }

  public void setAttributeBeansProperty(Object attributeBeansProperty) {
    m_attributeBeansProperty = attributeBeansProperty;
  }
}
