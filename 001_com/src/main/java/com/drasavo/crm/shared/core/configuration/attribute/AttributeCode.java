package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * Attribute code.
 */
public class AttributeCode implements Serializable {
  private static final long serialVersionUID = 1L;
  private AttributeDefinition m_attributeDefinition;
  private Uid m_id;
  private ICode<Uid> m_parentCode;
  private Uid m_valueUid;
  private Object m_childCodes;

  public AttributeDefinition getAttributeDefinition() {
    return m_attributeDefinition;
  }

  public void setAttributeDefinition(AttributeDefinition attributeDefinition) {
    m_attributeDefinition = attributeDefinition;
  }

  public Uid getId() {
    return m_id;
  }

  public void setId(Uid id) {
    m_id = id;
  }

  public ICode<Uid> getParentCode() {
    return m_parentCode;
  }

  public void setParentCode(ICode<Uid> parentCode) {
    m_parentCode = parentCode;
  }

  public Uid getValueUid() {
    return m_valueUid;
  }

  public void setValueUid(Uid valueUid) {
    m_valueUid = valueUid;
  }

  public Object getChildCodes() {
    return m_childCodes;
  }

  public void setChildCodes(Object childCodes) {
    m_childCodes = childCodes;
  }
}
