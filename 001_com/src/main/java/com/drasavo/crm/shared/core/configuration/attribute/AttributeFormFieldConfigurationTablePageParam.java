package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Attribute form field configuration table page param.
 */
public class AttributeFormFieldConfigurationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_attributeCodeType;
  private Object m_parentAttributeUid;
  private Uid m_partitionUid;

  public Object getAttributeCodeType() {
    return m_attributeCodeType;
  }

  public void setAttributeCodeType(Object attributeCodeType) {
    m_attributeCodeType = attributeCodeType;
  }

  public Object getParentAttributeUid() {
    return m_parentAttributeUid;
  }

  public void setParentAttributeUid(Object parentAttributeUid) {
    m_parentAttributeUid = parentAttributeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
