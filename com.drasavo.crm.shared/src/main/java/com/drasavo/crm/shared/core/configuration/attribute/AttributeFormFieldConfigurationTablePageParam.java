/*
 * Serializable parameter bean for
 * IAttributeCodePageService.getAttributeFormFieldConfigurationTableData. It names the attribute
 * code type, a parent attribute Uid and a partition Uid. The setters store values as given,
 * without checks, so any of them may be null when the service reads them.
 */
package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Attribute form field configuration table page param.
 */
public class AttributeFormFieldConfigurationTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private IAttributeCodeType m_attributeCodeType;
  private Uid m_parentAttributeUid;
  private Uid m_partitionUid;

  public IAttributeCodeType getAttributeCodeType() {
    return m_attributeCodeType;
  }

  public void setAttributeCodeType(IAttributeCodeType attributeCodeType) {
    m_attributeCodeType = attributeCodeType;
  }

  public Uid getParentAttributeUid() {
    return m_parentAttributeUid;
  }

  public void setParentAttributeUid(Uid parentAttributeUid) {
    m_parentAttributeUid = parentAttributeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}
