/*
 * Parameter of the attribute code form, adding to the inherited code form parameter the field type
 * uid, an order value and the id of the container field.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Attribute code form param.
 */
public class AttributeCodeFormParam extends CodeFormParam {
  private static final long serialVersionUID = 1L;
  private Uid m_fieldType;
  /**
   * Held as Object, so any value type is accepted and a reader must cast it.
   */
  private Object m_order;
  private String m_containerFieldId;

  public Uid getFieldType() {
    return m_fieldType;
  }

  public void setFieldType(Uid fieldType) {
    m_fieldType = fieldType;
  }

  public Object getOrder() {
    return m_order;
  }

  public void setOrder(Object order) {
    m_order = order;
  }

  public String getContainerFieldId() {
    return m_containerFieldId;
  }

  public void setContainerFieldId(String containerFieldId) {
    m_containerFieldId = containerFieldId;
  }
}
